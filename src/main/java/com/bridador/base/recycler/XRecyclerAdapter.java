/*
 * Generic RecyclerView adapter that inflates item layouts and hands each item to the subclass's
 * bind. With a single layout id every row uses it; with an XRecyclerTypeSupport the layout id for
 * each item doubles as its view type, and onCreateViewHolder inflates whatever id arrives. An
 * optional click listener is attached while binding.
 */
package com.bridador.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridador.base.utils.XUtils;

import java.util.List;

public abstract class XRecyclerAdapter<T> extends RecyclerView.Adapter<XRecyclerHolder> {

    private final LayoutInflater mInflater;
    /**
     * Held by reference and must not be null, since getItemCount calls size on it.
     */
    private List<T> mData;
    protected Context mContext;

    private int mLayoutId;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public XRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mData = data;
    }

    private XRecyclerTypeSupport mTypeSupport;

    public XRecyclerAdapter(Context context, List<T> data, XRecyclerTypeSupport<T> typeSupport) {
        // The -1 is only a placeholder; in this mode onCreateViewHolder replaces it with the view
        // type.
        this(context, data, -1);
        mTypeSupport = typeSupport;
    }

    @Override
    @NonNull
    public XRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mTypeSupport != null) {
            // The view type is the layout id returned by getItemViewType.
            mLayoutId = viewType;
        }
        return new XRecyclerHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    protected abstract void bind(XRecyclerHolder mHolder, T item, int position);

    @Override
    public void onBindViewHolder(@NonNull XRecyclerHolder holder, int position) {
        bind(holder, mData.get(position), position);
        // Rows bound before a listener is set stay without one until they are rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows any moves since binding.
                    listener.onItemClick(holder.getLayoutPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected void glide(String url, ImageView view) {
        XUtils.glide(mContext, url, view);
    }

    protected void glide(int resId, ImageView view) {
        XUtils.glide(mContext, resId, view);
    }

    @Override
    public int getItemViewType(int position) {
        if (mTypeSupport != null){
            return mTypeSupport.getLayoutIdByData(mData.get(position));
        }
        return super.getItemViewType(position);
    }
}
