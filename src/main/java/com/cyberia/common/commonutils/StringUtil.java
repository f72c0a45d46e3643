package com.cyberia.common.commonutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * String and number helpers shared by the screens.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Parses a price or amount text, e.g. "12.5" gives 12.5f.
     */
    public static float getSingleDouble(String str) {
        return Float.parseFloat(str);
    }

    /**
     * Discount labels: at most one decimal, with no trailing zero, e.g. "8.0" gives "8" and
     * "6.5" gives "6.5".
     */
    public static String getSingleDouble2(String str) {
        BigDecimal value = new BigDecimal(str).setScale(1, RoundingMode.HALF_UP);
        return new DecimalFormat("0.#").format(value);
    }

    /**
     * Amounts with two decimals, e.g. "12.755" gives "12.76".
     */
    public static String getSingleDouble3(String str) {
        BigDecimal value = new BigDecimal(str).setScale(2, RoundingMode.HALF_UP);
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * True for a whole number in plain digits, optionally signed.
     */
    public static boolean isInteger(String str) {
        if (isEmpty(str)) {
            return false;
        }
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True when the text holds a character outside the basic plane or in the symbol and
     * pictograph ranges, as emoji are.
     */
    public static boolean isEmoji(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (cp > 0xFFFF
                    || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || (cp >= 0xFE00 && cp <= 0xFE0F)
                    || cp == 0x200D || cp == 0x20E3) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * Byte counts as text: B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }

    /**
     * 复制到剪切板
     */
    public static void copyContent(Context context, String content) {
        copyContents(context, content, "复制成功");
    }

    /**
     * Copies content to the clipboard and shows the given tip.
     */
    public static void copyContents(Context context, String content, String tip) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
        ToastUitl.showShort(tip);
    }

    /**
     * Sets the list's height to the sum of its rows, so it shows every row inside a scroll view.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * Sets the grid's height to hold all count items in its columns.
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView, int count) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null || count == 0) {
            return;
        }
        int columns = Math.max(gridView.getNumColumns(), 1);
        int rows = (count + columns - 1) / columns;
        View item = adapter.getView(0, null, gridView);
        item.measure(0, 0);
        int totalHeight = item.getMeasuredHeight() * rows + gridView.getVerticalSpacing() * (rows - 1);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
