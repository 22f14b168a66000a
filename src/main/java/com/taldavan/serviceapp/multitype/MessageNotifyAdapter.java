/*
 * Shows notification messages in a RecyclerView, one row per MsgNotList entry, and reports row
 * taps by position to an optional listener. onBindViewHolder hands each entry to the ViewHolder.
 * The ViewHolder fills the name, date and content text, then calls settitletype, which picks the
 * title, avatar colour and one-character badge from the entry's numeric type. setData only swaps
 * the list reference and does not notify the RecyclerView, so the caller must request a refresh
 * afterwards.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.type.MsgNotList;
import com.taldavan.serviceapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageNotifyAdapter extends RecyclerView.Adapter<MessageNotifyAdapter.ViewHolder>{

    /**
     * Held by reference, not copied. getItemCount reads its size directly, so the list must be
     * non-null whenever the RecyclerView queries the adapter.
     */
    private List<MsgNotList> notifyInfoList;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnViewItemListener onViewItemListener;

    public MessageNotifyAdapter(List<MsgNotList> list, OnViewItemListener viewItemListener) {
        super();
        notifyInfoList = list;
        onViewItemListener = viewItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_notify_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setNotifyView(notifyInfoList.get(position));
        // A new listener is set on every bind, so a recycled row reports the position it was most
        // recently bound for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewItemListener != null){
                    onViewItemListener.positionClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifyInfoList.size();
    }

    /**
     * Replaces the reference only. Call notifyDataSetChanged or a finer notify method afterwards,
     * or the rows keep showing the old data.
     */
    public void setData(List<MsgNotList> list){
        notifyInfoList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        CircleImageView headerImage;
        TextView headerName, title, name, date, info;
        View view_point;
        public ViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.iv_header);
            headerName = itemView.findViewById(R.id.tv_header_name);
            title = itemView.findViewById(R.id.tv_title);
            name = itemView.findViewById(R.id.tv_name);
            date = itemView.findViewById(R.id.tv_date);
            info = itemView.findViewById(R.id.tv_notify_info);
            view_point = itemView.findViewById(R.id.view_point);
        }

        public void setNotifyView(MsgNotList messageInfo){
            // This text is always overwritten by settitletype on the next line, because every
            // branch there, including default, sets the title.
            title.setText(messageInfo.creatorName);
            settitletype(messageInfo.type,title,headerImage,headerName);
            name.setText(messageInfo.creatorName);
            date.setText(messageInfo.createTime);
            info.setText(messageInfo.content);
            // A status of exactly 1 shows the dot view. Any other value hides it, which also
            // clears a dot left by a recycled row.
            if (messageInfo.status == 1){
                view_point.setVisibility(View.VISIBLE);
            }else{
                view_point.setVisibility(View.GONE);
            }
        }

        /**
         * Deletes every whitespace character, e.g. " a\tb\n" becomes "ab". A null input yields an
         * empty string rather than null.
         */
        private String replace(String str){
            String temp = "";
            if(null != str){
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher matcher = p.matcher(str);
                temp  = matcher.replaceAll("");
            }
            return temp;
        }

    }

    /**
     * Types 1 to 7 each get their own title and badge character, while colours are shared in
     * pairs: 1–2, 3–4 and 5–6. Any other value falls to the default branch. Every branch sets all
     * three views, so a recycled row never keeps a previous row's title, colour or badge.
     */
    public void settitletype(int type,TextView title,CircleImageView headerImage,TextView headerName){
        //1 勘验任务开始提醒 2 勘验任务逾期提醒 3 看样任务开始提醒 4 看样任务逾期提醒 5 填写服务费提醒
        // 6 回款提醒 7 服务事项提醒
        switch (type){
            case 1:
                title.setText("勘验任务开始提醒");
                headerImage.setImageResource(R.color.black_bac4d0);
                headerName.setText("勘");
                break;
            case 2:
                title.setText("勘验任务逾期提醒");
                headerName.setText("勘");
                headerImage.setImageResource(R.color.black_bac4d0);
                break;
            case 3:
                title.setText("看样任务开始提醒");
                headerName.setText("看");
                headerImage.setImageResource(R.color.black_e8dabc);
                break;
            case 4:
                title.setText("看样任务逾期提醒");
                headerName.setText("看");
                headerImage.setImageResource(R.color.black_e8dabc);
                break;
            case 5:
                title.setText("填写服务费提醒");
                headerName.setText("填");
                headerImage.setImageResource(R.color.black_d0ceb2);
                break;
            case 6:
                title.setText("回款提醒");
                headerName.setText("回");
                headerImage.setImageResource(R.color.black_d0ceb2);
                break;
            case 7:
                title.setText("服务事项提醒");
                headerName.setText("服");
                headerImage.setImageResource(R.color.black_d2bfc4);
                break;
            default:
                title.setText("暂无");
                headerImage.setImageResource(R.color.black_bac4d0);
                headerName.setText("无");
                break;
        }
    }

    /**
     * Receives the adapter position captured when the tapped row was bound.
     */
    public interface OnViewItemListener{
        void positionClick(int position);
    }

}
