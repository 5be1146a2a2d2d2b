/*
 * Shows one fixture, two names, two scores and a time line, in a ConstraintLayout that inflates
 * its child layout into itself. Every constructor runs initView, so the five text fields are bound
 * before any setter can be called, and each setter only replaces the text of one field.
 */
package com.renvato.customizes.matchWeek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.fantasy.R;

public class WidgetMatchWeekFight extends ConstraintLayout {
    /**
     * Fields stay package-private so the generated binding class in this package can assign them
     * directly.
     */
    @BindView(R.id.matchWeek1stName)
    TextView m1StName;
    @BindView(R.id.matchWeek1st)
    TextView m1StScore;
    @BindView(R.id.matchWeek2stName)
    TextView m2StName;
    @BindView(R.id.matchWeek2st)
    TextView m2StScore;
    @BindView(R.id.matchWeekTime)
    TextView mTime;

    public WidgetMatchWeekFight(Context context) {
        super(context);
        initView(context);
    }

    public WidgetMatchWeekFight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WidgetMatchWeekFight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this widget as root attaches the children here and returns the widget
        // itself, which then serves as the lookup source for binding.
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_match_week, this);
        ButterKnife.bind(this, inflate);
    }

    public void set1StName(String name1St) {
        this.m1StName.setText(name1St);
    }

    public void set2StName(String name2St) {
        this.m2StName.setText(name2St);
    }

    public void setTime(String time) {
        this.mTime.setText(time);
    }

    public void setM1StScore(String score) {
        this.m1StScore.setText(score);
    }

    public void setM2StScore(String score) {
        this.m2StScore.setText(score);
    }
}
