/*
 * Reads GZIP-compressed server responses, runs the text through Encrypt.decode and parses it as
 * JSON. It can also write GZIP data and read a plain text stream. parseData and parseJsonArrayData
 * expect an envelope whose status object decides the result: on success they return its data
 * member. On failure they show error_description as a toast through the static ctx that
 * getInstance stores, so getInstance must run first. Every reading method returns null on null
 * input or on a read or parse error.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取数据业务
 */
public class GetDataImpl {

	private static final String TAG = "GetDataImpl";

    private static GetDataImpl getdataImpl;

    /**
     * Shared by the static parse methods. Their failure paths cast it to Activity, so it must hold
     * an Activity.
     */
    private static Context ctx;

    private GetDataImpl(Context context) {
        GetDataImpl.ctx = context;
    }

    public static GetDataImpl getInstance(Context context) {
        // A new instance, with a new context, is made only when none exists or ctx is null.
        // Otherwise the passed context is ignored and the first one stays in ctx.
        if (getdataImpl == null || ctx == null) {
            getdataImpl = new GetDataImpl(context);
        }
        return getdataImpl;
    }

	/**
	 * 这是一个压缩方法
	 */
	public static void compress(InputStream is, OutputStream os)
			throws Exception {

		// Data is copied in 1024-byte chunks until is reports end of stream (-1). is itself is
		// left open.
		GZIPOutputStream gos = new GZIPOutputStream(os);

		int count;

		byte data[] = new byte[1024];
		while ((count = is.read(data, 0, 1024)) != -1) {
			gos.write(data, 0, count);
		}

		// finish writes the GZIP trailer, then close also closes os.
		gos.finish();

		gos.close();
	}

	/**
	 * 这是一个解压缩方法
	 */
	public static String unzip(InputStream is) {

		if (is == null) {
			return null;
		}

		try {
			// The whole decompressed stream is buffered in memory before decoding. A stream that
			// is not GZIP throws an IOException here and ends in the final null.
			GZIPInputStream gis = new GZIPInputStream(new BufferedInputStream(
					is));

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte[] data = new byte[1024];
			int len;
			while ((len = gis.read(data)) > 0) {
				bos.write(data, 0, len);
			}

			// Closing gis also closes the caller's stream is.
			gis.close();
			bos.close();

			// The bytes become a String in the platform default charset before Encrypt.decode.
			return Encrypt.decode(new String(bos.toByteArray()));

		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

    /**
     * 解析网络数据
     * 压缩方式为GZIP
     */
    public static JSONObject parseData(InputStream is) {

        if (is == null) {
            return null;
        }
        try {
            GZIPInputStream gis = new GZIPInputStream(new BufferedInputStream(
                    is));

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            byte[] data = new byte[1024];
            int len;

            while ((len = gis.read(data)) > 0) {
                bos.write(data, 0, len);
            }

            gis.close();
            bos.close();
            // The decoded text must be a JSON object with a status object. Its succeed field
            // chooses between returning data and reporting error_description.
            final String jsonStr = Encrypt.decode(new String(bos.toByteArray()));
            try {
                JSONObject js = new JSONObject(jsonStr);
                JSONObject jss = js.optJSONObject("status");
                //==================判断===========================
                if (jss.optInt("succeed") == 1) {

                    // Only succeed equal to 1 counts as success. A value of 0, a missing field or
                    // any other number takes the error path, because optInt gives 0 when the field
                    // is absent.
                    return js.optJSONObject("data");
                } else {
                    // The toast is posted with runOnUiThread so it is shown on the UI thread
                    // whatever thread parses. The method returns null without waiting for it.
                    final String error_description = jss.optString("error_description");
                    ((Activity) ctx).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(ctx, error_description, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    });

                    return null;

                }
            } catch (JSONException e) {
                // Malformed JSON is only printed and falls through to the final null, with no
                // toast.
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }
	/**
	 * 解析网络数据
	 * 压缩方式为GZIP
	 */
	public static JSONArray parseJsonArrayData(InputStream is) {

		if (is == null) {
			return null;
		}
		try {
			GZIPInputStream gis = new GZIPInputStream(new BufferedInputStream(
					is));

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte[] data = new byte[1024];
			int len;

			while ((len = gis.read(data)) > 0) {
				bos.write(data, 0, len);
			}

			gis.close();
			bos.close();
			String jsonStr = Encrypt.decode(new String(bos.toByteArray()));
			try {
				// This uses the same envelope as parseData, but data must be a JSON array.
				// optJSONArray yields null when it is absent or of another type.
				JSONObject js = new JSONObject(jsonStr);
				JSONObject jss = js.optJSONObject("status");
				//==================判断===========================
				if (jss.optInt("succeed") == 1) {
					return js.optJSONArray("data");
				}
				else {
					final String error_description =  jss.optString("error_description");
					((Activity)ctx).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast toast = Toast.makeText(ctx, error_description, Toast.LENGTH_SHORT);
							toast.show();
							VdsAgent.showToast(toast);
						}
					});

				   return null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 按行读取输入流并拼接为字符串
	 */
	public static String unzip2(InputStream is) {

		if (is == null) {
			return null;
		}

		try {
			// There is no GZIP layer here. Lines are read as default-charset text and joined
			// without their line breaks, so "a\nb" becomes "ab".
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			StringBuffer sb = new StringBuffer();

			String temp;
			while ((temp = br.readLine()) != null) {
				sb.append(temp);
			}

			return sb.toString();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}
}
