/*
 * Writes a caller-supplied string into the ZIP archive comment at the end of an APK, then installs
 * that APK. writeApk reads the existing comment through ZipFile and patches the trailing
 * comment-length field and comment bytes in place through a RandomAccessFile. The new comment is
 * the string's bytes followed by their count as a two-byte little-endian value from short2Stream.
 * Installation runs only after every stream is closed and only if the write reached its end.
 */
package com.cyberia.game.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

/**
 * describe:分包工具
 */

public class SubpackageUtil {
    public static void writeApk(File file, String s,Context context) {
        ZipFile zipFile = null;
        ByteArrayOutputStream baos = null;
        RandomAccessFile raf = null;
        boolean written = false;
        try {
            //获取下载好的apk
            System.out.println(System.currentTimeMillis() + "=");
            zipFile = new ZipFile(file);
            //读取流
            raf = new RandomAccessFile(file, "rw");
            //多渠道写入
            //获取注释文件内容
            String comment = zipFile.getComment();
            int comentsize = 0;
            if (comment != null) {
                //注释文件的长度
                comentsize = comment.length();
                byte[] b = new byte[comentsize];
                //跳过注释内容,读到内容的结尾//comentsize+2 获取apk注释的长度,注释文件的长度+注释长度
                raf.seek(file.length() - b.length - 2);
                //替换注释文件的内容（清空空值）
                String empty = new String(b);
                raf.writeBytes(empty);
            }
            byte[] bytes = s.getBytes();
            //写入的信息注释的长度
            baos = new ByteArrayOutputStream();
            baos.write(bytes);
            //注释内容的长度
            baos.write(short2Stream((short) bytes.length));
            byte[] value = baos.toByteArray();
            //添加注释
            if (comentsize > 0) {
                //跳过注释内容,读到内容的结尾,comment_length
                raf.seek(file.length() - comentsize - 2);
                //写入注释内容的长度
                raf.write(short2Stream((short) value.length));
            } else {
                // With no comment, the length field is the file's last two bytes.
                raf.seek(file.length() - 2);
                raf.write(short2Stream((short) value.length));
            }
            //写入注释和注释内容的长度
            raf.write(value);
            // Truncating at the pointer drops any bytes left over from an older, longer comment.
            raf.setLength(raf.getFilePointer());
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                //关流
                if (null != zipFile) {
                    zipFile.close();
                }
                if (null != baos) {
                    baos.close();
                }
                if (null != raf) {
                    raf.close();
                }
                System.out.println(System.currentTimeMillis() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            //写入渠道后安装apk
            if (written)
                ApkUtils.installApk(context, file);
        }
    }

    public static byte[] short2Stream(short s) {
        ByteBuffer buf = ByteBuffer.allocate(2);
        // ZIP length fields are little-endian, so 0x0102 comes out as 02 01.
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort(s);
        buf.flip();
        return buf.array();
    }

    public static String getTag() {
        return "btwan";
    }
}
