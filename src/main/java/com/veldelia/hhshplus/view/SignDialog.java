/*
 * Builds a dialog with one grid cell per daily score and fills the first day cells in the main
 * colour to show the streak; its close button dismisses it. setDay and setScores must both be
 * called before create.
 */
package com.veldelia.hhshplus.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veldelia.hhshplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到奖励框：已连续签到的天数和每天的积分，已签到的天换底色。
 */
public class SignDialog extends Dialog {

    private SignDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.app_sign_dialog);
    }

    public static class Builder {
        private final Activity activity;
        private String day;
        private List<String> scores;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDay(String day) {
            this.day = day;
            return this;
        }

        public Builder setScores(List<String> scores) {
            this.scores = scores;
            return this;
        }

        public SignDialog create() {
            final SignDialog dialog = new SignDialog(activity);
            // day must be a decimal number; Integer.parseInt throws NumberFormatException on null
            // or any other text.
            final int signed = Integer.parseInt(day);
            ((TextView) dialog.findViewById(R.id.sDay)).setText("已连续签到 " + day + " 天");
            List<String> cells = new ArrayList<>();
            for (int i = 0; i < scores.size(); i++) {
                // One cell per score, in order; the day number shown is the position plus one.
                cells.add("第" + (i + 1) + "天\n+" + scores.get(i));
            }
            GridView sGrid = (GridView) dialog.findViewById(R.id.sGrid);
            sGrid.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, cells) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // simple_list_item_1 is a single TextView, so the cast holds. Both colours are
                    // set on every call because recycled views keep their earlier styling.
                    TextView cell = (TextView) super.getView(position, convertView, parent);
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(13);
                    // With day "3", positions 0 to 2 get bg_main and white text, and the rest get
                    // bg_page and dark text.
                    cell.setBackgroundResource(position < signed ? R.color.bg_main : R.color.bg_page);
                    cell.setTextColor(ContextCompat.getColor(activity, position < signed ? R.color.white : R.color.text_dark));
                    return cell;
                }
            });
            dialog.findViewById(R.id.sClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
