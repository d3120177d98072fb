/*
 * Feeds a RecyclerView with comment rows built from a list of CommentsModel, in one of two modes
 * fixed at construction. With showAvatar set, each row shows the commenter's avatar and full name.
 * Otherwise the avatar is hidden and the row shows a shortened news title that forwards taps to
 * the registered OnItemClickListener, and the name comes from the "user_fullname" entry read
 * through SharedPreferencesHelper. Both modes fill in the comment text and a relative date.
 */
package ru.garvofen.newsautopublisher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.interfaces.OnItemClickListener;
import ru.garvofen.newsautopublisher.models.CommentsModel;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class UserCommentsAdapter extends RecyclerView.Adapter<UserCommentsAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored as passed, not copied, and read directly by getItemCount and onBindViewHolder, so
     * changes made by the owner appear only after the adapter is notified.
     */
    private List<CommentsModel> commentList;
    /**
     * May stay null; the title click handler checks for that before calling it.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Picks the row mode for every position, and it has no setter, so it cannot change after
     * construction.
     */
    private boolean showAvatar = false;

    public UserCommentsAdapter(Context context, List<CommentsModel> commentList, boolean showAvatar) {
        this.commentList = commentList;
        this.context = context;
        this.showAvatar = showAvatar;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public UserCommentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_comment, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final UserCommentsAdapter.ViewHolder holder, final int position) {

        final CommentsModel commentModel = commentList.get(position);

        // Both branches set the visibility of the avatar and the article block on every bind,
        // rather than relying on the layout defaults.
        if (showAvatar) {
            holder.imgAvatar.setVisibility(View.VISIBLE);
            // The default avatar is served from the server's uploads folder
            Glide.with(context)
                    .load(commentModel.getUserPhotoUrl().equals("avatar.png") ? "https://apps.example/newsauto/public/uploads/images/" + commentModel.getUserPhotoUrl() : commentModel.getUserPhotoUrl())
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .into(holder.imgAvatar);
            // The article block is hidden in this mode, and the title click listener is attached
            // only in the other branch.
            holder.layoutArticle.setVisibility(View.GONE);
            holder.txtUsername.setText(commentModel.getFullname());
        } else {
            holder.imgAvatar.setVisibility(View.GONE);
            holder.layoutArticle.setVisibility(View.VISIBLE);
            // Keeps at most the first 50 characters and always appends "...": a 70-character title
            // becomes its first 50 characters plus "...", while "Hi" becomes "Hi...".
            holder.txtNewsTitle.setText(commentModel.getNewsTitle().substring(0, commentModel.getNewsTitle().length() > 50 ? 50 : commentModel.getNewsTitle().length()) + "...");

            // The lambda captures this bind's model and position, so the listener gets the model
            // itself and does not need to index the list.
            holder.txtNewsTitle.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, commentModel, position);
                }
            });

            // In this mode the name is taken from preferences rather than from the model, and it
            // is empty text when nothing is stored under that key.
            holder.txtUsername.setText(SharedPreferencesHelper.getString("user_fullname", ""));
        }

        holder.txtCommentText.setText(commentModel.getCommentText());
        holder.txtCommentDate.setText(MyUtils.timestampToJavaDate(commentModel.getCommentDate(), "ago"));
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    /**
     * Looks up the six row views once when the holder is created, so each bind only sets their
     * content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtCommentText, txtCommentDate, txtNewsTitle, txtUsername;
        private CircleImageView imgAvatar;
        private LinearLayout layoutArticle;

        public ViewHolder(View itemView) {
            super(itemView);

            txtCommentText = itemView.findViewById(R.id.txtCommentText);
            txtCommentDate = itemView.findViewById(R.id.txtCommentDate);
            txtNewsTitle    = itemView.findViewById(R.id.txtNewsTitle);
            txtUsername = itemView.findViewById(R.id.txtUsername);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            layoutArticle = itemView.findViewById(R.id.layoutArticle);
        }
    }
}
