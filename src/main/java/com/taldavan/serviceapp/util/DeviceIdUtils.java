/*
 * Produces and stores a device identifier in several ways, and also provides a few BigDecimal
 * arithmetic helpers. createUUID keeps a random dashless UUID in
 * Download/system_config/system_file and reuses it on later calls. getUniquePsuedoID and
 * getDeviceUUID derive a UUID from Build fields and the serial number, and getDeviceId turns the
 * second into an uppercase SHA-1 hex string. saveBitmap writes the preference-held ID (creating it
 * if absent) to CaChe/xxxxxs.txt on external storage, and readKey reads that file back. readKey
 * falls back to the preference value when the file yields nothing, so a prior saveBitmap call is
 * what makes that fallback non-empty.
 */
package com.taldavan.serviceapp.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.taldavan.serviceapp.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdUtils {

    private static final String SP_NAME = "device_info";
    /**
     * Preference key shared by saveBitmap and readKey through PrefUtils, so both see the same
     * stored identifier.
     */
    public static final String SP_KEY_DEVICE_ID = "device_id";
    private static final String TEMP_DIR = "system_config"; // 临时文件目录
    private static final String TEMP_FILE_NAME = "system_file"; // 临时文件名
    private static final String TEMP_FILE_NAME_MIME_TYPE = "application/octet-stream";
    private static final String TAG = DeviceIdUtils.class.getSimpleName();
    public static int wifi_or_net_work = 0;

    /**
     * 从下载目录的临时文件读取UUID，文件不存在时生成新的UUID并写入
     */
    private static String createUUID(Context context) {
        // Fresh 32-character lowercase hex value, returned unchanged when no stored file is found
        // or a read fails; if the stored file exists but is empty, readLine returns null and so
        // does the method.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // API 29 and above go through the MediaStore Downloads collection rather than a direct
        // file path.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = context.getContentResolver();
            // Matches on title only; if several rows match, only the first row's id is used.
            Cursor cursor = contentResolver.query(contentUri, new String[]{"_id"}, "title=?",
                    new String[]{TEMP_FILE_NAME}, null);
            if (cursor != null && cursor.moveToFirst()) {
                Uri fileUri = ContentUris.withAppendedId(contentUri, cursor.getLong(0));
                cursor.close();
                InputStream inputStream = null;
                BufferedReader reader = null;
                try {
                    inputStream = contentResolver.openInputStream(fileUri);
                    if (inputStream != null) {
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                        // Only the first line is kept, so the stored value must be written without
                        // leading newlines.
                        uuid = reader.readLine();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // No stored entry: insert one under Download/system_config and write the new UUID
                // into it.
                if (cursor != null) cursor.close();
                ContentValues values = new ContentValues();
                values.put("title", TEMP_FILE_NAME);
                values.put("mime_type", TEMP_FILE_NAME_MIME_TYPE);
                values.put("_display_name", TEMP_FILE_NAME);
                values.put("relative_path", Environment.DIRECTORY_DOWNLOADS + File.separator + TEMP_DIR);
                // If insert returns null nothing is persisted, yet the fresh UUID is still
                // returned, so the next call will produce a different value.
                Uri fileUri = contentResolver.insert(contentUri, values);
                if (fileUri != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = contentResolver.openOutputStream(fileUri);
                        if (outputStream != null) {
                            outputStream.write(uuid.getBytes());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else {
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File dir = new File(downloadDir, TEMP_DIR);
            // A failed mkdirs is only logged; createNewFile below then throws, the catch logs it,
            // and the unsaved fresh UUID is returned.
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e(TAG, "文件夹创建失败: " + dir.getPath());
            }
            File file = new File(dir, TEMP_FILE_NAME);
            if (!file.exists()) {
                FileWriter fileWriter = null;
                try {
                    // createNewFile returns false when the file already exists by then; that case
                    // is logged and nothing is written.
                    if (!file.createNewFile()) {
                        Log.e(TAG, "文件创建失败：" + file.getPath());
                    } else {
                        fileWriter = new FileWriter(file, false);
                        fileWriter.write(uuid);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "文件创建失败：" + file.getPath());
                    e.printStackTrace();
                } finally {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                FileReader fileReader = null;
                BufferedReader reader = null;
                try {
                    fileReader = new FileReader(file);
                    reader = new BufferedReader(fileReader);
                    // First line only, mirroring the single unterminated line written in the
                    // creation branch.
                    uuid = reader.readLine();
                    reader.close();
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileReader != null) {
                        try {
                            fileReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return uuid;
    }

    public static String getUniquePsuedoID()
    {
        // After the "35" string, every + is string concatenation, not addition: lengths 5 and 6
        // give "3556", then the remaining lengths and the full Build.TIME digits follow.
        String m_szDevIDShort = "35" +
                Build.BOARD.length() + Build.MANUFACTURER.length() +
                Build.DEVICE.length() + Build.DISPLAY.length() +
                Build.ID.length() + Build.PRODUCT.length()
                + Build.TAGS.length() + Build.TYPE.length()
                + Build.USER.length() + Build.TIME;

        String serial = null;
        String phonemodel = Build.MODEL;
        String vserionversion = android.os.Build.VERSION.SDK;
        String tel = android.os.Build.VERSION.RELEASE;
        try
        {
            // Reads Build.SERIAL by reflection; a missing field or a null value (toString on null)
            // throws and lands in the catch.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();//API>=9 使用serial号

            StringBuffer stringBuffer = new StringBuffer();
             // This text is only logged under tag "tasg" and has no effect on the returned ID.
             stringBuffer.append("主板："+android.os.Build.BOARD)
             .append("\n系统启动程序版本号："+android.os.Build.BOOTLOADER)
              .append("\n系统定制商：" +android.os.Build.BRAND)
        .append("\n设置参数：" +android.os.Build.DEVICE)
        .append("\n显示屏参数：" +android.os.Build.DISPLAY)
        .append("\n无线电固件版本：" +Build.getRadioVersion())
        .append("\n硬件识别码："+Build.FINGERPRINT)
        .append("\n硬件名称：" +Build.HARDWARE)
        .append("\nHOST:" +Build.HOST)
        .append("\n修订版本列表：" +Build.ID)
        .append("\n硬件制造商："+Build.MANUFACTURER)
       .append("\n版本：" + Build.MODEL)
        .append("\n硬件序列号：" +Build.SERIAL)
        .append("\n手机制造商：" +Build.PRODUCT)
        .append("\n描述Build的标签："+Build.TAGS)
    .append("\nTIME:"+Build.TIME)
        .append("\nbuilder类型："+Build.TYPE)
        .append("\nbuilder类型："+Build.ID)
        .append("\nbuilder类型："+Build.ID);

            Log.i("tasg",stringBuffer.toString());
String XingHao=Build.MANUFACTURER;
            String YuanZB = Build.MODEL;
            // Any exception raised here is also caught below, so the result then gets the "_0"
            // suffix even though the serial was read.
            String android_id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            // Each 32-bit hashCode is widened to a long half of the UUID, so identical build
            // fields and serial always give the same 36-character dashed string.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
        catch (Exception exception)
        {
            serial = "serial"; // 获取失败时使用的默认值
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString() + "_0";
        }
    }

    /**
     * 将设备id保存到SD卡文件，同时写入本地配置
     */
    public static void saveBitmap(Context mContext) throws IOException {
        String mstate = Environment.getExternalStorageState();
        // Returns without touching preferences, so no ID is created when storage is not mounted.
        if (!mstate.equals(Environment.MEDIA_MOUNTED)) {// 未挂载sd 卡时直接返回
            return;
        }
        String savePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        File dirs = new File(savePath, "CaChe");
        if (!dirs.exists()) {
            // mkdir's result is ignored; if it fails, createNewFile below throws IOException,
            // which propagates to the caller since it is outside the try.
            dirs.mkdir();// 创建文件夹
        }
        File file = new File(dirs, "xxxxxs.txt");// 保存到本地文件
        if (!file.exists()) {// 不存在创建
            file.createNewFile();
        }
        try {
            // FileWriter without append truncates the file, so it ends up holding exactly one ID.
            FileWriter fileWriter = new FileWriter(file);
            String uid = PrefUtils.getString(mContext,SP_KEY_DEVICE_ID);
            // Prefer the ID already in preferences; otherwise generate one and store it, so the
            // file and preferences hold the same value.
            if (TextUtils.isEmpty(uid)) {
                uid = getUniquePsuedoID();
                PrefUtils.putString(mContext, SP_KEY_DEVICE_ID, uid);
            } else {
                // 已保存有uid 则沿用
                PrefUtils.putString(mContext, SP_KEY_DEVICE_ID,
                        uid);
            }
            // Written without a newline; readKey joins lines anyway.
            fileWriter.write(uid);
            fileWriter.flush();
            fileWriter.close();
        } catch (Exception e) {
            // Even when writing fails, preferences are made to hold an ID, using a newly generated
            // one if none exists.
            e.printStackTrace();
            String uid = PrefUtils.getString(mContext,SP_KEY_DEVICE_ID);
            if (TextUtils.isEmpty(uid)) {
                PrefUtils.putString(mContext, SP_KEY_DEVICE_ID, getUniquePsuedoID());
            } else {
                // 已保存有uid 则沿用
                PrefUtils.putString(mContext, SP_KEY_DEVICE_ID,
                        uid);
            }
        }
    }
    /**
     * 取到最新的 fileData
     *
     * @return 最新的uuid
     * @throws IOException
     */
    public static String readKey(Context mContext) throws IOException {
        String mstate = Environment.getExternalStorageState();
        if (!mstate.equals(Environment.MEDIA_MOUNTED)) {
            // Returns null here without consulting preferences.
            return null;
        }
        String savePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        File dirs = new File(savePath, "CaChe");
        if (!dirs.exists()) {
            dirs.mkdir();
        }
        File file = new File(dirs, "xxxxxs.txt");
        if (!file.exists()) {
            // Creating an empty file means a first read yields nothing and the preference fallback
            // applies.
            file.createNewFile();
        }
        StringBuilder sb = null;
        BufferedReader reader = null;
        try {
            FileReader fileReader = new FileReader(file);
            sb = new StringBuilder();
            reader = new BufferedReader(fileReader);
            String line = null;
            // Lines are appended without separators, so a multi-line file becomes one string.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // sb is still null if FileReader's constructor threw; TextUtils.isEmpty treats null as
        // empty, so the preference value is used.
        if(TextUtils.isEmpty(sb)){
            String uid = PrefUtils.getString(mContext, SP_KEY_DEVICE_ID);
           // May be null or empty if saveBitmap has never stored an ID.
           return uid;
        }
        return sb.toString();
    }


    /**
     * @方法说明：获取UUID
     **/
    public static String getUUID() {
        // Random each call: 32 lowercase hex characters, not persisted.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * @方法说明：获取设备识别码
     **/
    public static String getDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();
        // getDeviceUUID returns either a UUID string or "", so an empty result skips hashing and
        // falls through to the random GUID.
        String aid = getDeviceUUID().replace("-", "");
        if (aid != null && aid.length() > 0) {
            deviceId.append(aid);
        }
        if (deviceId.length() > 0) {
            try {
                // SHA-1 of the 32-character dashless UUID gives 20 bytes, which bytesToHex turns
                // into 40 uppercase hex characters; an empty hash array yields "" and also falls
                // through.
                byte[] hash = getHashByString(deviceId.toString());
                String sha1 = bytesToHex(hash);
                if (sha1 != null && sha1.length() > 0) {
                    //sha1哈希
                    return sha1;
                }
            } catch (Exception i) {
                i.printStackTrace();
            }
        }
        //生成GUID(全球唯一标识符)
        String guid = UUID.randomUUID().toString().replace("-", "");
        return guid;
    }

    private static String getDeviceUUID() {
        // Seven fixed digits, then one digit per field from its length mod 10 (a 7-letter BOARD
        // appends "7", a 12-letter MODEL appends "2"), giving 15 digits.
        String m_szDevIDShort = "3883756";
        try {
            //主板
            m_szDevIDShort += Build.BOARD.length() % 10;
            //系统定制商
            m_szDevIDShort += Build.BRAND.length() % 10;
            //设备名
            m_szDevIDShort += Build.DEVICE.length() % 10;
            //硬件名
            m_szDevIDShort += Build.HARDWARE.length() % 10;
            //修订版本列表
            m_szDevIDShort += Build.ID.length() % 10;
            //硬件型号
            m_szDevIDShort += Build.MODEL.length() % 10;
            //手机制造商
            m_szDevIDShort += Build.PRODUCT.length() % 10;
            //硬件序列号
            m_szDevIDShort += Build.SERIAL.length() % 10;
            // The digit string's hash is the high half and the serial's hash the low half, so
            // devices with equal length digits differ only through the serial.
            String uuid = new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode()).toString();
            return uuid;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * @方法说明：sha1加密
     **/
    private static byte[] getHashByString(String info) {
        try {
            // Any failure, including an unknown algorithm name, yields an empty array, which
            // getDeviceId treats as no hash.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.reset();
            messageDigest.update(info.getBytes("UTF-8"));
            return messageDigest.digest();
        } catch (Exception e) {
            return "".getBytes();
        }
    }

    /**
     * @方法说明：byte转16进制
     **/
    private static String bytesToHex(byte[] in) {
        StringBuilder builder = new StringBuilder();
        String tmpStr = null;
        for (int i = 0; i < in.length; i++) {
            // Masking with 0xFF maps signed bytes to 0–255 (-1 becomes 255, "ff"); single-digit
            // values are zero-padded, so 10 becomes "0a".
            tmpStr = (Integer.toHexString(in[i] & 0XFF));
            if (tmpStr.length() == 1) {
                builder.append("0");
            }
            builder.append(tmpStr);
        }
        // Hex letters are only a–f, so the uppercase result does not depend on the locale passed.
        return builder.toString().toUpperCase(Locale.CHINA);
    }

//      添加
    public static BigDecimal setadd(String value, String jiahao) {
        // Both strings must be valid decimals; otherwise the constructor throws. "1.10" plus "2.5"
        // gives 3.60, keeping the larger scale.
        BigDecimal value_one_net = new BigDecimal(value);
        BigDecimal jiahao_two = new BigDecimal(jiahao);
        value_one_net = value_one_net.add(jiahao_two);
        return value_one_net;
    }

    //     前九项相加，减去最后一项
    public static BigDecimal setaddBig(BigDecimal value, BigDecimal jiahao, BigDecimal jiahao_two, BigDecimal jiahao_three, BigDecimal jiahao_four, BigDecimal jiahao_five, BigDecimal jiahao_six, BigDecimal jiahao_seven, BigDecimal jiahao_net, BigDecimal jiahao_ten) {
        // Example: the first nine arguments all 1 and the tenth 3 gives 9 - 3 = 6; any null
        // argument throws NullPointerException.
        BigDecimal value_one_net = value;
        value_one_net = value_one_net.add(jiahao);
        value_one_net = value_one_net.add(jiahao_two);
        value_one_net = value_one_net.add(jiahao_three);
        value_one_net = value_one_net.add(jiahao_four);
        value_one_net = value_one_net.add(jiahao_five);
        value_one_net = value_one_net.add(jiahao_six);
        value_one_net = value_one_net.add(jiahao_seven);
        value_one_net = value_one_net.add(jiahao_net);
        value_one_net = value_one_net.subtract(jiahao_ten);
        return value_one_net;
    }
//     前九项相加，减去最后两项
    public static BigDecimal setaddBigtwo(BigDecimal value, BigDecimal jiahao, BigDecimal jiahao_two, BigDecimal jiahao_three, BigDecimal jiahao_four, BigDecimal jiahao_five, BigDecimal jiahao_six, BigDecimal jiahao_seven, BigDecimal jiahao_net, BigDecimal jiahao_ten, BigDecimal jiahao_elven) {
        // Same as setaddBig but the tenth and eleventh are both subtracted: nine ones minus 2 and
        // 3 gives 4.
        BigDecimal value_one_net = value;
        value_one_net = value_one_net.add(jiahao);
        value_one_net = value_one_net.add(jiahao_two);
        value_one_net = value_one_net.add(jiahao_three);
        value_one_net = value_one_net.add(jiahao_four);
        value_one_net = value_one_net.add(jiahao_five);
        value_one_net = value_one_net.add(jiahao_six);
        value_one_net = value_one_net.add(jiahao_seven);
        value_one_net = value_one_net.add(jiahao_net);
        value_one_net = value_one_net.subtract(jiahao_ten);
        value_one_net = value_one_net.subtract(jiahao_elven);
        return value_one_net;
    }



}
