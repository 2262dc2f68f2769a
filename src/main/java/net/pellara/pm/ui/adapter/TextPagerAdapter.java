/*
 * Feeds a ViewPager with one centred white TextView per string in the items list, and gives the
 * tab indicator a title text and colours for the same positions. Strings come in through addItems,
 * which appends them and tells the pager to refresh. getCount, instantiateItem and getTitleStyle
 * all read that shared list by position. Each page's TextView is its own key object, so
 * destroyItem and isViewFromObject work on it directly.
 */
package net.pellara.pm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.widget.util.IndicatorDataSource;
import net.pellara.pm.widget.util.TabStyle.IndicatorDivider;
import net.pellara.pm.widget.util.TabStyle.IndicatorStyle;
import net.pellara.pm.widget.util.TabStyle.TitleStyle;

public class TextPagerAdapter extends PagerAdapter implements IndicatorDataSource {

    private List<String> items = new ArrayList<>();
    private Context context;
    private int textSize;

    public TextPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public IndicatorStyle getIndicatorStyle(int position) {
        // Only position 5 gets a badge style, which stays visible even at zero. Every other
        // position returns null.
        if (position == 5) {
            return new IndicatorStyle.IndicatorStyleBuilder().setCount(666).setHideWhenZero(false).build();
        }
        return null;
    }


    /**
     * Does not call notifyDataSetChanged, so the pager sees the empty list only after the next
     * addItems call or another notify.
     */
    public void clearItems(){
        if (items != null) {
            items.clear();
        }
    }

    public void addItems(List<String> items) {
        if (this.items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public IndicatorDivider getIndicatorDivider(int position) {
        return null;
    }

    @Override
    public TitleStyle getTitleStyle(int i) {
        return new TitleStyle.TitleStyleBuilder()
                .setText(items.get(i))
                .setColors(ContextCompat.getColor(context, R.color.color_FF333333), ContextCompat.getColor(context, R.color.color_FF666666))
                .build();
    }

    @Override
    public int getTitleMode(int position) {
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setText(items.get(position));
        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        container.addView(textView);
        // The TextView itself is returned as the page key, so isViewFromObject can compare by
        // identity and destroyItem can cast it back to a View.
        return textView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
