/*
 * Supplies, per tab position from 0 up to getCount(), a title mode and the divider, title and
 * indicator style objects for that tab.
 */
package net.pellara.pm.widget.util;

public interface IndicatorDataSource {

    int getCount();

    int getTitleMode(int position);

    TabStyle.IndicatorDivider getIndicatorDivider(int position);

    TabStyle.TitleStyle getTitleStyle(int position);

    TabStyle.IndicatorStyle getIndicatorStyle(int position);
}
