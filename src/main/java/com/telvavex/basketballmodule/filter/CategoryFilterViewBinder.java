/*
 * Binds filter categories into a list and keeps each category's select-all flag in step with
 * MatchFilterManager. A tap on a detail filter posts a FilterEvent, and this binder answers by
 * recomputing the flag and redrawing its whole adapter. Tapping the flag asks MatchFilterManager
 * to select or clear every filter of this binder's class. Tapping the unselect button posts a
 * ReverseSelectedEvent for that class. All rows drawn by one binder share a single fullSelected
 * field.
 */
package com.telvavex.basketballmodule.filter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavex.telvavex_android_framework.utils.ScreenUtils;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.event.FilterEvent;
import com.telvavex.basketballmodule.event.ResetFilterEvent;
import com.telvavex.basketballmodule.event.ReverseSelectedEvent;
import com.telvavex.basketballmodule.match.list.MatchFilterManager;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Draws one filter category: a title, a select-all flag, an unselect button and a three-column
 * grid of that category's filters. It registers with the default EventBus when built, so it
 * receives filter events from then on, until its screen unregisters it when destroyed.
 */
public class CategoryFilterViewBinder extends ItemViewBinder<CategoryFilterViewBinder
        .CategoryFilter, CategoryFilterViewBinder.ViewHolder> {

    /**
     * Shared by every row this binder draws and overwritten on each bind and event. The flag's
     * click handler reads it at click time, not at bind time.
     */
    boolean fullSelected;
    /**
     * Class key used for MatchFilterManager queries and posted events, and for registering
     * DetailFilterViewBinder in each nested adapter. Nested items must be exactly this class for
     * MultiTypeAdapter to find that binder.
     */
    Class filterClass;

    public CategoryFilterViewBinder(Class filterClass) {
        this.filterClass = filterClass;
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvent filterEvent) {
        // Uses the class named by the event, which may differ from filterClass. The redraw below
        // rebinds the rows, and onBindViewHolder then recomputes the flag from filterClass.
        fullSelected = MatchFilterManager.getInstance().isFullSelected(filterEvent.getClz());
        // Redraws every category row, not just the one whose filter changed.
        getAdapter().notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFilterEvent event) {
        // Only sets the field and does not redraw, so rows show the change on their next bind.
        fullSelected = true;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.basketball_item_category_filtter, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CategoryFilter item) {
        holder.titleText.setText(item.getTittle());
        // The nested adapter holds the category's own list, so selection changes made through it
        // land in these Filter objects.
        holder.detailAdapter.setItems(item.getList());
        holder.detailAdapter.notifyDataSetChanged();

        holder.unselectButton.setOnClickListener(view -> {
            EventBus.getDefault().post(new ReverseSelectedEvent(filterClass));
        });

        // Recomputed on every bind so the flag matches the manager even when events were missed.
        fullSelected = MatchFilterManager.getInstance().isFullSelected(filterClass);
        holder.selectFlag.setSelected(fullSelected);
        holder.selectFlag.setOnClickListener(view -> {
            // Negates the field as it stands at click time, which may have been set by a later
            // bind or event.
            MatchFilterManager.getInstance().fullSelected(filterClass, !fullSelected);
        });
    }

    /**
     * Plain pair of a category title and the filters shown under it.
     */
    public static class CategoryFilter {
        String title;
        List<Filter> filters;

        public CategoryFilter(String title, List<Filter> filters) {
            this.title = title;
            this.filters = filters;
        }

        public List<Filter> getList() {
            return filters;
        }

        public String getTittle() {
            return title;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView selectFlag;
        TextView titleText;
        TextView unselectButton;
        RecyclerView recyclerView;
        MultiTypeAdapter detailAdapter;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            selectFlag = view.findViewById(R.id.select_flag);
            titleText = view.findViewById(R.id.title);
            unselectButton = view.findViewById(R.id.un_select);
            recyclerView = view.findViewById(R.id.recyclerView);

            // One nested adapter per holder, built once and reused each time the holder is
            // rebound.
            detailAdapter = new MultiTypeAdapter();
            detailAdapter.register(filterClass, new DetailFilterViewBinder());
            recyclerView.setAdapter(detailAdapter);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 1-based position in the three-column grid
                    int pos = parent.getChildAdapterPosition(view) + 1;
                    // Only the first row (positions 1, 2 and 3) gets the 9dp top gap.
                    if (pos < 4)
                        outRect.top = ScreenUtils.dpToPxInt(view.getContext(), 9);
                    // Positions 3, 6 and so on sit in the last column, so they get no right gap.
                    if (pos % 3 != 0)
                        outRect.right = ScreenUtils.dpToPxInt(view.getContext(), 11);
                    // pos < count - 2 leaves the last three positions out. With 7 items the limit
                    // is 5, so positions 1 to 4 get 10dp and positions 5 to 7 get 14dp.
                    if (pos < parent.getAdapter().getItemCount() - 2)
                        outRect.bottom = ScreenUtils.dpToPxInt(view.getContext(), 10);
                    else
                        outRect.bottom = ScreenUtils.dpToPxInt(view.getContext(), 14);
                }
            });
        }
    }
}
