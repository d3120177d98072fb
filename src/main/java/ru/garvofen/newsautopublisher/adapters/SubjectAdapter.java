/*
 * Builds a mixed feed in which each Subject picks its own row kind through its ItemType.
 * getItemViewType returns the ordinal of the subject's type, onCreateViewHolder maps that ordinal
 * to a holder and layout, and onBindViewHolder casts the holder back and passes it the data it
 * needs. Horizontal and vertical subjects share SubjectVH and row_subject. BANNER rows receive the
 * subject's banner list, and BLOCK rows get a PromoteVH bound with the adapter's Context.
 */
package ru.garvofen.newsautopublisher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.holders.BannerVH;
import ru.garvofen.newsautopublisher.holders.PromoteVH;
import ru.garvofen.newsautopublisher.holders.SubjectVH;
import ru.garvofen.newsautopublisher.models.ItemType;
import ru.garvofen.newsautopublisher.models.Subject;

public class SubjectAdapter extends RecyclerView.Adapter {

    private ArrayList<Subject> subjects;
    private LayoutInflater layoutInflater;
    private Context context;

    public SubjectAdapter(ArrayList<Subject> dataList, Context context) {
        this.subjects = dataList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An ordinal that matches none of the four tested constants falls through to a SubjectVH,
        // so every view type still gets a holder.
        if (viewType == ItemType.RVHorizontal.ordinal()) {
            return new SubjectVH(LayoutInflater.from(context).inflate(R.layout.row_subject, parent, false));
        } else if (viewType == ItemType.RVVertical.ordinal()) {
            return new SubjectVH(LayoutInflater.from(context).inflate(R.layout.row_subject, parent, false));
        } else if (viewType == ItemType.BANNER.ordinal()) {
            return new BannerVH(LayoutInflater.from(context).inflate(R.layout.row_banner, parent, false));
        } else if (viewType == ItemType.BLOCK.ordinal()) {
            return new PromoteVH(LayoutInflater.from(context).inflate(R.layout.row_promote_auth, parent, false));
        } else {
            return new SubjectVH(LayoutInflater.from(context).inflate(R.layout.row_subject, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch mirrors onCreateViewHolder. Because both sides derive from the same
        // subject's type, each cast meets the holder built for that ordinal.
        Subject subject = subjects.get(position);
        if (subject.getType() == ItemType.RVHorizontal) {
            SubjectVH subjectVH = (SubjectVH) holder;
            subjectVH.bind(subject);
        } else if (subject.getType() == ItemType.RVVertical) {
            SubjectVH subjectVH = (SubjectVH) holder;
            subjectVH.bind(subject);
        } else if (subject.getType() == ItemType.BANNER) {
            BannerVH bannerVH = (BannerVH) holder;
            bannerVH.bind(subject.getBannerList());
        } else if (subject.getType() == ItemType.BLOCK) {
            PromoteVH promoteVH = (PromoteVH) holder;
            promoteVH.bind(context);
        }
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal serves as the view type. For example, a BANNER subject returns
        // ItemType.BANNER.ordinal(), which onCreateViewHolder compares against that same
        // constant's ordinal at run time.
        return subjects.get(position).getType().ordinal();
    }
}
