/*
 * Reads a text file from the app's assets into one String. If an IOException occurs it returns
 * whatever was read so far, so a file that cannot be opened yields an empty string.
 */
package com.taldavan.serviceapp.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * @param context  上下文对象
     * @param fileName json文件名
     * @return 返回读取Json文件的数据
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();

            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // Lines are appended with no separator, so the result holds no line breaks: a file
                // with lines "{" and "}" becomes "{}".
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
