/*
 * Shows a list of tool entries supplied by the caller, each with a picture, name and VIP badge,
 * and reports the tapped entry's type to the listener set with setToolsEven. The list passed to
 * the constructor replaces the empty default, and the badge depends only on CacheUtils free mode,
 * re-read each time a row is bound.
 */
package com.dravetix.compass.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetix.compass.R;
import com.dravetix.compass.net.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty list is overwritten in the constructor; it only applies if that argument is used
     * as-is, and a null argument would make getItemCount fail.
     */
    List<ToolsBean> data = new ArrayList<>();
    private OnToolsEven toolsEven;

    public ToolsAdapter(List<ToolsBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_tools, null));
    }

    public void setToolsEven(OnToolsEven toolsEven) {
        this.toolsEven = toolsEven;
    }

    public List<ToolsBean> getData() {
        return data;
    }

    public interface OnToolsEven {
        void onClick(int type);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.img.setBackgroundResource(data.get(position).getImgRes());
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.toolsName.setText("" + data.get(position).getName());
        // Unlike the compass and background lists, the badge ignores VIP status and the item: it
        // shows on every row whenever free mode is off.
        if (CacheUtils.isFree()) {
            holder.vipIv.setVisibility(View.GONE);
        } else {
            holder.vipIv.setVisibility(View.VISIBLE);
        }
        // The whole row root is clickable, and the callback gets the entry's type rather than its
        // position, so callers can act on a tool regardless of where it sits in the list.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toolsEven != null) {
                    toolsEven.onClick(data.get(position).getType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView vipIv;
        TextView toolsName;
        RelativeLayout mRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_img);
            vipIv = itemView.findViewById(R.id.iv_vip);
            toolsName = itemView.findViewById(R.id.tv_name);
            mRoot = itemView.findViewById(R.id.rl_root);
        }

    }
}
