/*
 * Draws the footer row at the end of the card list. A tap opens name verification or the add-card
 * form, depending on whether VerifyNameFragment.sName is set. Navigation goes through the
 * SupportFragmentDelegate supplied by the hosting fragment.
 */
package com.renvato.telvavex.jike.card.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.jike.card.add.CardAddFragment;
import com.telvavex.telvavex_android_framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

public class BankCardInfoFooterViewBinder extends ItemViewBinder<MultiTypeItem.Footer, BankCardInfoFooterViewBinder.ViewHolder> {
    /**
     * The delegate of the hosting list fragment; every page started from a footer tap goes through
     * it.
     */
    private SupportFragmentDelegate mDelegate;

    public BankCardInfoFooterViewBinder(SupportFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bank_card_info_footer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MultiTypeItem.Footer item) {
        // The Footer item carries no data and is unused here. The listener is set on each bind
        // because row views are recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a verified name the user has to verify it before adding a card
                if (VerifyNameFragment.sName == null) {
                    // sName is read when the row is tapped, not when it is bound, so a name
                    // verified after the list appeared takes effect on the next tap.
                    mDelegate.start(VerifyNameFragment.getInstance(VerifyNameFragment.CONTINUE_STYLE));
                } else {
                    mDelegate.start(new CardAddFragment());
                }
            }
        });
    }

    /**
     * The holder has no fields because the footer needs no child-view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
