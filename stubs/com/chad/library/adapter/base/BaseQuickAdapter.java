/** Stand-in for the unserved com.chad.library BaseQuickAdapter: only the members this app calls. Binds one layout per row in convert, with header, footer, empty and load-more rows and expandable groups. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = Integer.MIN_VALUE + 1;
    private static final int FOOTER_VIEW = Integer.MIN_VALUE + 2;
    private static final int EMPTY_VIEW = Integer.MIN_VALUE + 3;
    private static final int LOADING_VIEW = Integer.MIN_VALUE + 4;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_RUNNING = 1;
    private static final int LOAD_FAILED = 2;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled;
    private int mLoadStatus = LOAD_IDLE;

    private RecyclerView mRecyclerView;
    private Class<?> mHolderClass;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The live backing list: changes to it show after a notify call. */
    public List<T> getData() {
        return mData;
    }

    /** The data row at this index (header rows not counted), or null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Uses the given list itself as the backing list (an empty one for null) and redraws. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadStatus = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderViewsCount() + oldSize, newData.size());
        }
    }

    // ---- header, footer and empty rows ----

    /** 1 while header views were added (they share one row at the top), else 0. */
    public int getHeaderViewsCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void addHeaderView(View header) {
        boolean hadHeader = getHeaderViewsCount() > 0;
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        detach(header);
        mHeaderLayout.addView(header);
        if (!hadHeader) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        addFooterView(footer, -1);
    }

    /** Adds a footer view at this index among the footer views (-1 for last). */
    public void addFooterView(View footer, int index) {
        boolean hadFooter = footerCount() > 0;
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        detach(footer);
        int count = mFooterLayout.getChildCount();
        mFooterLayout.addView(footer, index < 0 || index > count ? count : index);
        if (!hadFooter) {
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout == null || footer.getParent() != mFooterLayout) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            notifyDataSetChanged();
        }
    }

    /** Makes this view the only footer view. */
    public void setFooterView(View footer) {
        if (mFooterLayout != null && mFooterLayout.getChildCount() > 0) {
            mFooterLayout.removeAllViews();
        }
        addFooterView(footer);
    }

    /** The vertical layout holding the footer views; null before any footer was added or the adapter was attached. */
    public LinearLayout getFooterLayout() {
        if (mFooterLayout == null && mContext != null) {
            mFooterLayout = newContainer(mContext);
        }
        return mFooterLayout;
    }

    /** Shown as the only row while there is no data. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        if (params != null) {
            width = params.width;
            height = params.height;
        }
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int footerCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private int loadMoreCount() {
        return mLoadMoreListener != null && mLoadMoreEnabled && !mData.isEmpty() ? 1 : 0;
    }

    private static boolean isSpecialType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW
                || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    // ---- rows ----

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return getHeaderViewsCount() + mData.size() + loadMoreCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        int headers = getHeaderViewsCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        index -= mData.size();
        // In this stub, the load-more row comes before the footer row. The library puts it after
        // the footer, as the last row.
        return index < loadMoreCount() ? LOADING_VIEW : FOOTER_VIEW;
    }

    /** View type of the data row at this index. */
    int getDefItemViewType(int index) {
        return 0;
    }

    /** Layout inflated for data rows of this view type. */
    int getLayoutIdForType(int viewType) {
        return mLayoutResId;
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                return createSpecialHolder(mHeaderLayout);
            case FOOTER_VIEW:
                return createSpecialHolder(getFooterLayout());
            case EMPTY_VIEW:
                return createSpecialHolder(mEmptyLayout);
            case LOADING_VIEW:
                return createSpecialHolder(createLoadMoreView(parent));
            default:
                K holder = createHolder(getItemView(getLayoutIdForType(viewType), parent));
                bindItemClick(holder);
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == LOADING_VIEW) {
            bindLoadMore(holder.itemView);
        } else if (!isSpecialType(viewType)) {
            convert(holder, getItem(position - getHeaderViewsCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // header, footer, empty and load-more rows take the full width of a grid
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecialType(getItemViewType(position))
                            ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    /** Holder for a header, footer, empty or load-more row; a plain BaseViewHolder when the row holder class does not fit that view. */
    @SuppressWarnings("unchecked")
    private K createSpecialHolder(View view) {
        detach(view);
        try {
            return createHolder(view);
        } catch (RuntimeException e) {
            return (K) new BaseViewHolder(view);
        }
    }

    /** Creates the holder class named as K by the subclass, through its (View) constructor. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        if (mHolderClass == null) {
            mHolderClass = findHolderClass();
        }
        Class<?> type = mHolderClass;
        if (type == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            Object holder;
            if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
                Constructor<?> constructor = type.getDeclaredConstructor(type.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(this, view);
            } else {
                Constructor<?> constructor = type.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(view);
            }
            return (K) holder;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("cannot create " + type.getName(), cause);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                Type raw = argument instanceof ParameterizedType
                        ? ((ParameterizedType) argument).getRawType() : argument;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return BaseViewHolder.class;
    }

    // ---- item clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void bindItemClick(final K holder) {
        if (mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderViewsCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        /** position is the index in the data list. */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    // ---- load more ----

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Turns load-more on: when the load-more row at the end comes into view, the listener is asked for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadMoreEnabled = true;
        mLoadStatus = LOAD_IDLE;
        if (recyclerView != null) {
            mRecyclerView = recyclerView;
        }
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int before = loadMoreCount();
        mLoadMoreEnabled = enable;
        if (!enable) {
            mLoadStatus = LOAD_IDLE;
        }
        int after = loadMoreCount();
        if (before == after || isEmptyShown()) {
            return;
        }
        int position = getHeaderViewsCount() + mData.size();
        if (after == 0) {
            notifyItemRemoved(position);
        } else {
            notifyItemInserted(position);
        }
    }

    public boolean isLoading() {
        return mLoadStatus == LOAD_RUNNING;
    }

    /** The page asked for has arrived; the next one is asked for when the load-more row is shown again. */
    public void loadMoreComplete() {
        mLoadStatus = LOAD_IDLE;
        refreshLoadMore();
    }

    /** The page asked for failed; the load-more row offers a retry on tap. */
    public void loadMoreFail() {
        mLoadStatus = LOAD_FAILED;
        refreshLoadMore();
    }

    /** Turns load-more off, and back on after layout if the rows overflow the screen. */
    public void disableLoadMoreIfNotFullPage() {
        setEnableLoadMore(false);
        final RecyclerView recyclerView = mRecyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linear = (LinearLayoutManager) manager;
                    if (linear.findFirstCompletelyVisibleItemPosition() > 0
                            || linear.findLastCompletelyVisibleItemPosition() + 1 < getItemCount()) {
                        setEnableLoadMore(true);
                    }
                }
            }
        });
    }

    private void refreshLoadMore() {
        if (loadMoreCount() == 1 && !isEmptyShown()) {
            notifyItemChanged(getHeaderViewsCount() + mData.size());
        }
    }

    private View createLoadMoreView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(0, padding, 0, padding);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        frame.addView(progress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView failText = new TextView(context);
        failText.setText("加载失败，点击重试");
        frame.addView(failText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadStatus == LOAD_FAILED) {
                    mLoadStatus = LOAD_IDLE;
                    refreshLoadMore();
                }
            }
        });
        return frame;
    }

    private void bindLoadMore(View view) {
        FrameLayout frame = (FrameLayout) view;
        boolean failed = mLoadStatus == LOAD_FAILED;
        frame.getChildAt(0).setVisibility(failed ? View.GONE : View.VISIBLE);
        frame.getChildAt(1).setVisibility(failed ? View.VISIBLE : View.GONE);
        if (mLoadStatus != LOAD_IDLE || mLoadMoreListener == null) {
            return;
        }
        mLoadStatus = LOAD_RUNNING;
        final RequestLoadMoreListener listener = mLoadMoreListener;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    // ---- expandable groups ----

    /** Shows the children of the group at this adapter position right below it. */
    public int expand(int position) {
        return expand(position, true);
    }

    public int expand(int position, boolean animate) {
        // animate is ignored here, and rows are always announced with item-level notify calls. In
        // the library, expand with animate false redraws everything through notifyDataSetChanged.
        return expandGroup(position, false, true);
    }

    /** Like expand, and also expands every nested group below this one. */
    public int expandAll(int position, boolean animate, boolean notify) {
        // animate is ignored here as well. Only notify decides whether the change is announced.
        return expandGroup(position, true, notify);
    }

    /** Hides the shown children of the group at this adapter position. */
    public int collapse(int position, boolean animate) {
        // animate is ignored here, so removal is always announced with notifyItemRangeRemoved. In
        // the library, collapse with animate false calls notifyDataSetChanged instead.
        int index = position - getHeaderViewsCount();
        AbstractExpandableItem<?> group = groupAt(index);
        if (group == null) {
            return 0;
        }
        int removed = removeShownChildren(index, group);
        group.setExpanded(false);
        notifyItemChanged(position);
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1, removed);
        }
        return removed;
    }

    private int expandGroup(int position, boolean all, boolean notify) {
        int index = position - getHeaderViewsCount();
        AbstractExpandableItem<?> group = groupAt(index);
        if (group == null) {
            return 0;
        }
        // children already shown are replaced, so a group whose children changed shows the new ones
        int removed = removeShownChildren(index, group);
        group.setExpanded(true);
        List<T> children = new ArrayList<>();
        collectChildren(group, all, children);
        mData.addAll(index + 1, children);
        if (notify) {
            int added = children.size();
            notifyItemChanged(position);
            int common = Math.min(removed, added);
            if (common > 0) {
                notifyItemRangeChanged(position + 1, common);
            }
            if (removed > added) {
                notifyItemRangeRemoved(position + 1 + added, removed - added);
            } else if (added > removed) {
                notifyItemRangeInserted(position + 1 + removed, added - removed);
            }
        }
        return children.size();
    }

    private AbstractExpandableItem<?> groupAt(int index) {
        if (index < 0 || index >= mData.size()) {
            return null;
        }
        Object item = mData.get(index);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem<?>) item : null;
    }

    @SuppressWarnings("unchecked")
    private void collectChildren(AbstractExpandableItem<?> group, boolean all, List<T> out) {
        List<?> subItems = group.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object child : subItems) {
            if (child == null) {
                continue;
            }
            out.add((T) child);
            if (child instanceof AbstractExpandableItem) {
                AbstractExpandableItem<?> subGroup = (AbstractExpandableItem<?>) child;
                if (all) {
                    subGroup.setExpanded(true);
                }
                if (subGroup.isExpanded()) {
                    collectChildren(subGroup, all, out);
                }
            }
        }
    }

    /** Removes the rows right below the group that belong to it (children at any depth). */
    private int removeShownChildren(int index, AbstractExpandableItem<?> group) {
        Set<Object> family = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        addDescendants(group, family);
        int removed = 0;
        while (index + 1 < mData.size() && family.contains(mData.get(index + 1))) {
            mData.remove(index + 1);
            removed++;
        }
        return removed;
    }

    private static void addDescendants(AbstractExpandableItem<?> group, Set<Object> out) {
        List<?> subItems = group.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object child : subItems) {
            if (child != null && out.add(child) && child instanceof AbstractExpandableItem) {
                addDescendants((AbstractExpandableItem<?>) child, out);
            }
        }
    }
}
