package com.cyberia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.Serializable;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Rules of the base layer that screens and the server depend on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    /** Times and numbers as the lists show them. */
    @Test
    public void formatsTimesAndNumbersForTheLists() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        long t = 1600000000L * 1000; // 2020-09-13 20:26:40 in Beijing
        assertEquals("2020-09-13", TimeUtil.formatData(TimeUtil.dateFormatYMD, t));
        assertEquals("2020-09-13 20:26", TimeUtil.formatData(TimeUtil.dateFormatYMDHM, t));
        assertEquals("09-13 20:26", TimeUtil.formatData(TimeUtil.dateFormatMDHM, t));
        assertEquals("20200913", TimeUtil.formatData(TimeUtil.dateFormatYMD3, t));
        assertEquals("2020年09月13日", TimeUtil.formatData(TimeUtil.dateFormatYMDofChinese, t));

        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.getDateCompareNow(now - 10 * 1000));
        assertEquals("5分钟前", TimeUtil.getDateCompareNow(now - 5 * 60 * 1000));
        assertEquals("3小时前", TimeUtil.getDateCompareNow(now - 3 * 3600 * 1000));
        assertEquals("2天前", TimeUtil.getDateCompareNow(now - 2 * 86400 * 1000L));
        assertTrue(TimeUtil.isToday(now));
        assertFalse(TimeUtil.isToday(now - 2 * 86400 * 1000L));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(TimeUtil.formatData(TimeUtil.dateFormatYMD, yesterday.getTimeInMillis()), TimeUtil.getNextDays(-1));
        assertTrue(TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(TimeUtil.getNextDays(-1)));

        // Discount tags: 0.8 * 10 shows "8", 0.65 * 10 shows "6.5", float noise is dropped.
        assertEquals("8", StringUtil.getSingleDouble2("8.0"));
        assertEquals("6.5", StringUtil.getSingleDouble2("6.50"));
        assertEquals("7", StringUtil.getSingleDouble2("" + 0.7f * 10));
        assertEquals("12.76", StringUtil.getSingleDouble3("12.755"));
        assertEquals("1.50KB", StringUtil.formatFileSize(1536));
        assertEquals("2.00MB", StringUtil.formatFileSize(2 * 1024 * 1024));
        assertTrue(StringUtil.isInteger("120"));
        assertFalse(StringUtil.isInteger("12.5"));
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmoji("hi\uD83D\uDE00"));
        assertFalse(StringUtil.isEmoji("张三"));
    }

    static class Member implements Serializable {
        String name;
        int level;
    }

    /** A stored bean comes back from SharedPreferences with its fields. */
    @Test
    public void storesAndReadsBackAnObject() {
        Context context = RuntimeEnvironment.getApplication();
        Member member = new Member();
        member.name = "player1";
        member.level = 3;
        SPUtils.setSharedObjectData(context, "sp_key_member_info", member);

        Member read = (Member) SPUtils.getSharedObjectData(context, "sp_key_member_info");
        assertEquals("player1", read.name);
        assertEquals(3, read.level);

        SPUtils.clear(context);
        assertNull(SPUtils.getSharedObjectData(context, "sp_key_member_info"));
    }

    /** A second click within the interval is dropped; one after it goes through. */
    @Test
    public void ignoresASecondClickWithinTheInterval() {
        final int[] clicks = {0};
        OnNoDoubleClickListener listener = new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                clicks[0]++;
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        listener.onClick(view);
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        listener.onClick(view);
        assertEquals(1, clicks[0]);
        ShadowSystemClock.advanceBy(Duration.ofMillis(OnNoDoubleClickListener.MIN_CLICK_DELAY_TIME));
        listener.onClick(view);
        assertEquals(2, clicks[0]);
    }

    /** The signature is lower-case hex MD5, as the server recomputes it. */
    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Security.getMD5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Security.getMD5(""));
    }

    /** A picture picked from Downloads on Android 10+ has a "raw:" or "msf:" id, not a number. */
    @Test
    public void picturePickedFromDownloadsGivesItsPath() {
        Context context = RuntimeEnvironment.getApplication();
        String authority = "com.android.providers.downloads.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = authority;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        Uri raw = DocumentsContract.buildDocumentUri(authority, "raw:/storage/emulated/0/Download/a.png");
        assertEquals("/storage/emulated/0/Download/a.png", FileUtil.getImageAbsolutePath(context, raw));
        // No media store runs here, so a media store id finds no path.
        assertNull(FileUtil.getImageAbsolutePath(context, DocumentsContract.buildDocumentUri(authority, "msf:42")));
    }

    /** Mainland mobile numbers: 11 digits starting 13-19. */
    @Test
    public void checksMainlandMobileNumbers() {
        assertTrue(FormatUtil.isMobileNO("13812345678"));
        assertTrue(FormatUtil.isMobileNO("19912345678"));
        assertFalse(FormatUtil.isMobileNO("12812345678"));
        assertFalse(FormatUtil.isMobileNO("1381234567"));
        assertFalse(FormatUtil.isMobileNO("+8613812345678"));
        assertFalse(FormatUtil.isMobileNO(""));
    }
}
