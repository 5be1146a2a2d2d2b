/*
 * Shows LeagueResponse items as list rows through DefaultAdapter. getLayoutId picks the row
 * layout, onCreateHolder wraps the row in a MyLeagueGlobalHolder whose views ButterKnife binds,
 * and onBindViewHolder fills that holder from one league. Each row shows the league name, its rank
 * display text, a trend icon chosen from the rank status, and the league logo. A tap on the row
 * passes its league to the consumer given at construction.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.LeagueResponse;
import com.google.android.material.imageview.ShapeableImageView;

import java8.util.function.Consumer;

public class MyLeagueGlobalAdapter extends DefaultAdapter<LeagueResponse> {

    private Consumer<LeagueResponse> mClickListener;

    public MyLeagueGlobalAdapter(Context context, Consumer<LeagueResponse> mClickListener) {
        super(context);
        this.mClickListener = mClickListener;
    }

    @Override
    protected DefaultHolder onCreateHolder(View v, int viewType) {
        return new MyLeagueGlobalHolder(v);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, LeagueResponse item, int position) {
        // A null entry returns before any view is touched.
        if (item == null) return;

        MyLeagueGlobalHolder myLeagueGlobalHolder = (MyLeagueGlobalHolder) holder;
        myLeagueGlobalHolder.mTvName.setText(item.getName());
        myLeagueGlobalHolder.mTvRank.setText(item.getRankDisplay());
        // The listener is set again on every bind, so a reused row reports the league it shows
        // now.
        myLeagueGlobalHolder.itemView.setOnClickListener(v -> mClickListener.accept(item));
        // A status of 0 shows the flat icon. Any other value is judged by its sign, so 3 gives the
        // up arrow and -1 gives the down arrow.
        switch (item.getRankStatus()) {
            case 0:
                myLeagueGlobalHolder.mImgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_trend_none));
                break;
            default:
                myLeagueGlobalHolder.mImgStatus.setImageResource(item.getRankStatus() > 0 ? R.drawable.ic_trend_up : R.drawable.ic_trend_down);
        }
        // The placeholder replaces the earlier image first; with no logo nothing is loaded.
        myLeagueGlobalHolder.mImgLogo.setImageResource(R.drawable.bg_no_image);
        Optional.from(item.getLogo()).doIfPresent(s -> ImageLoaderUtils.displayImage(s, myLeagueGlobalHolder.mImgLogo));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.my_league_item_global;
    }

    static class MyLeagueGlobalHolder extends DefaultHolder {

        @BindView(R.id.myLeagueItem_tv_name)
        ExtTextView mTvName;
        @BindView(R.id.myLeagueItem_tv_rank)
        ExtTextView mTvRank;
        @BindView(R.id.myLeagueItem_img_status)
        AppCompatImageView mImgStatus;
        @BindView(R.id.imgLeagueAvatar)
        ShapeableImageView mImgLogo;


        MyLeagueGlobalHolder(View itemView) {
            super(itemView);
            // Binding here fills the four annotated fields through
            // MyLeagueGlobalAdapter$MyLeagueGlobalHolder_ViewBinding before any bind call reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
