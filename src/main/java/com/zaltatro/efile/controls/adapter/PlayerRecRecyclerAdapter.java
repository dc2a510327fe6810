/*
 * RecyclerView adapter for the detail page's recommended row. Each holder finds its poster and
 * title views once at creation. Each bind loads the poster, sets the title and stores the Live
 * item as the view's tag. One shared listener receives every click and can read that tag to know
 * which item was clicked.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * 详情页横向推荐列表：海报和名字；点击交给 setOnItemClickListener 的监听（view 的 tag 是该节目）
 */
public class PlayerRecRecyclerAdapter extends RecyclerView.Adapter<PlayerRecRecyclerAdapter.ViewHolder> {
    private final List<Live> mList;
    private View.OnClickListener mOnItemClickListener;

    public PlayerRecRecyclerAdapter(List<Live> list) {
        mList = list;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Caches the two child views so binding does no view lookups after the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_img);
            title = itemView.findViewById(R.id.item_title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_recommed_item_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Live live = mList.get(position);
        DateBindingProgramUtil.bindLoadMovieImage(holder.img, live);
        holder.title.setText(live.getTitle());
        holder.itemView.setTag(live);
        // The field is read at click time, so a listener set after binding still gets clicks, and
        // while it is null clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty row rather than an error.
        return mList == null ? 0 : mList.size();
    }
}
