package net.pellara.pm.widget.util;

public interface IndicatorDataSource {

    int getCount();

    int getIconResId(int index);

    TabStyle.IndicatorDivider getTabLayout(int position);

    TabStyle.TitleStyle getTextStyle(int position);

    TabStyle.IndicatorStyle getBadgeStyle(int position);
}
