package com.taldavan.serviceapp.util;

/**
 * 类描述：防重复点击工具
 */
public class OnClickUtil {
    private static final long INTERVAL = 1000L;
    // 最后一次点击时间
    private static long lastTime;
    /**
     * 判断点击是否过快，时间间隔为1000ms
     * @return true 过快  false 不过快
     * 举例给控件添加点击事件,第一次执行点击事件——>再次点击小于1000毫秒不执行事件——>1000毫秒后执行点击事件
     */
    public static boolean isTooFast() {
        // All three overloads share the one static lastTime, so an accepted click anywhere blocks
        // clicks everywhere for the interval.
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastTime;
        // A diff of zero or less passes as not too fast. Example: with lastTime 5000, a click at
        // 5400 is blocked and a click at 6000 passes.
        if (diff > 0 && Math.abs(diff) < INTERVAL) {
            return true;
        }
        // Only accepted clicks move lastTime, so repeated blocked taps never stretch the window.
        lastTime = System.currentTimeMillis();
        return false;
    }

    /**
     * 判断点击是否过快，可以自己定义时间间隔
     * @param interval    时间间隔（ms）
     * @return true 过快  false 不过快
     */
    public static boolean isTooFast(long interval) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastTime;
        if (diff > 0 && Math.abs(diff) < interval) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }

    /**
     * 判断点击是否过快，可以自己定义时间间隔
     * @param interval    时间间隔（ms）
     * @return true 过快  false 不过快
     */
    public static boolean isTooFast(int interval) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastTime;
        if (diff > 0 && Math.abs(diff) < interval) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }
}
