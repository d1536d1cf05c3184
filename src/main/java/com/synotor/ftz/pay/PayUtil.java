/*
 * Static helpers used around payment: HTTP GET and POST returning the response body as a string,
 * form-style parameter strings, random strings, MD5 hex digests, and bitmap-to-PNG conversion that
 * shrinks images over 32 KB once. httpGet and httpPost both open the connection through
 * downloadUrl, which follows 301 and 302 redirects, and then read the whole body with read.
 */
package com.synotor.ftz.pay;

import android.graphics.Bitmap;
import android.util.Log;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;

public class PayUtil {
	public static String httpGet(String url) throws IOException {
		InputStream is = null;
		try {
			is = downloadUrl(url, "GET", null);
			// read closes the stream itself; the finally block covers the case where read throws
			// partway through.
			return read(is);
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}

	public static String httpPost(String url, Object params) throws IOException {
		String postParams = "";
		// A null body is serialized from a bare Object. If JSON conversion fails, the error is
		// logged and an empty string is posted.
		if (params == null) {
			params = new Object();
		}
		try
		{
			postParams = JsonParseUtil.getInstance().toJson(params);
		} catch (Exception e)
		{
			LogUtil.e("转成Json参数出错");
		}
		InputStream is = null;
		try {
			is = downloadUrl(url, "POST", postParams);
			return read(is);
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}


	private static InputStream downloadUrl(String urlString, String method, String postParams) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Reads time out after 10 s and connecting after 15 s.
		conn.setReadTimeout(10000);
		conn.setConnectTimeout(15000);
		conn.setRequestMethod(method);
		// For GET, postParams is null and no body is written; POST body bytes use the platform
		// default charset.
		if(postParams != null){
			conn.getOutputStream().write(postParams.getBytes());
		}
		// A 301 or 302 response is followed by recursing on its Location header with the same
		// method and body, with no limit on the number of hops.
		if(conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM || conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP){
			return downloadUrl(conn.getHeaderField("Location"), method, postParams);
		}else{
			return conn.getInputStream();
		}
	}

	public static String getRequestData(Map<String, String> params, String encode){
		// Builds key=value pairs joined by "&", URL-encoding only the values. For example, {a: "x
		// y"} gives "a=x+y".
		StringBuffer stringBuffer = new StringBuffer();        //存储封装好的请求体信息
		try {
			for(Map.Entry<String, String> entry : params.entrySet())

			{
				stringBuffer.append(entry.getKey())
						.append("=")
						.append(URLEncoder.encode(entry.getValue(), encode))
						.append("&");
			}
			// On an empty map, deleteCharAt(-1) throws; the catch logs it and an empty string is
			// returned.
			stringBuffer.deleteCharAt(stringBuffer.length() - 1);    //删除最后的一个"&"
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stringBuffer.toString();
	}

	public static String read(InputStream is) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		byte[] buffer = new byte[1024];

		int len = 0;

		while ((len = is.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		is.close();

		// Decodes the collected bytes with the platform default charset.
		return new String(bos.toByteArray());
	}

	/**
	 * flag 1 draws from the 62 letters and digits, and any other flag from digits only. Each
	 * character is picked independently with java.util.Random, so a length of 0 gives "".
	 */
	public static String getRandomString(int flag, int length){  //1 letter and number; otherwise number
		String range_letter = "aAbBcCdDeEfFgGhHiIjJkKlLmMnNoOpPqQrRsStTuUvVwWxXyYzZ0123456789";
		String range_number = "0123456789";
		final String range;
		if(flag == 1){
			range = range_letter;
		}else{
			range = range_number;
		}
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < length; i++){
			sb.append(range.charAt(random.nextInt(range.length())));
		}

		return sb.toString();
	}

	public static String MD5(String sourceString){
	    try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(sourceString.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();
            StringBuffer sb = new StringBuffer();
            for(int i = 0; i < messageDigest.length; i++){
                // Pads single-digit hex bytes so that every byte yields two characters, e.g. 0x0A
                // becomes "0a", giving a 32-character result.
                if(Integer.toHexString(0xFF & messageDigest[i]).length() == 1){
                    sb.append("0").append(Integer.toHexString(0xFF & messageDigest[i]));
                }else{
                    sb.append(Integer.toHexString(0xFF & messageDigest[i]));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
	    // Reached only if MD5 or UTF-8 is unavailable.
	    return null;
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // The quality argument has no effect for PNG, which is lossless.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

        Log.i("PayUtil", output.toByteArray().length/1024 + " K" + ", " + bmp.getWidth() + ", " + bmp.getHeight());

        // Above 32 KB, the output is discarded and the bitmap is scaled once to 4/5 of each side,
        // e.g. 1000x500 becomes 800x400. The result can still exceed 32 KB.
        if(output.toByteArray().length > 32 * 1024){
            output.reset();
            Bitmap newBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() * 4 / 5, bmp.getHeight() * 4 / 5, true);
            newBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
            Log.i("PayUtil", output.toByteArray().length/1024 + " K");
        }

        // Recycles only the input bitmap, after it has been compressed or scaled.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
