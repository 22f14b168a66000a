/*
 * Packs lock settings into one fixed-order section string: a single-character type/mode/state
 * byte, the last 12 characters of the serial number, the begin time in minutes, valid time, valid
 * count, access flag, extra flag, this device's id and a constant padding. The second constructor
 * takes these values from a LockInfo and forwards them to the first with the access flag fixed at
 * 0.
 */
package com.ralrelia.qr.section;

import com.talvelio.api.lling.utils.LogUtils;
import com.ralrelia.core.model.LockInfo;
import com.ralrelia.qr.util.Codec;
import com.ralrelia.qr.util.DeviceInfo;

public class ConfigSection extends Section{
    private int reserved = 0;
    private int version = 1;
    private String fillSix = "FFFFFF";
    private String fillFour = "FFFF";

    //单字节锁定元素段
    private int typeBit;    //锁设备类型
    private int modeBit;    //锁定模式
    private int stateBit;   //锁定状态

    private String serialNumber; //锁序列号
    private String beginTime;    //开门起始时间
    private String validTime;    //有效时间
    private String validCount;   //有效次数
    private String deviceId;     //设备ID
    private String accessFlag;    //AccessFlag
    private String extraFlag;    //扩展标识

    public ConfigSection(int type, int mode, int state, String sn, long beginTs, int vt, int vc, int af, int ext) {
        typeBit = type;
        modeBit = mode;
        stateBit = state;
        serialNumber = sn;
        // The timestamp in milliseconds is cut down to whole minutes before encoding into 7
        // characters, so 120000 ms becomes 2.
        beginTime = Codec.encodeNumber(beginTs / 1000 / 60, 7);
        LogUtils.logTagged("LHYYYYYYYYYY","-------beginTime:"+beginTime+" size:"+beginTime.length());
        validTime = Codec.encodeNumber(vt, 3);
        LogUtils.logTagged("LHYYYYYYYYYY","-------validTime:"+validTime+" size:"+validTime.length());
        validCount = Codec.encodeNumber(vc, 2);
        LogUtils.logTagged("LHYYYYYYYYYY","-------validCount:"+validCount+" size:"+validCount.length());
        deviceId = Codec.encodeNumber(DeviceInfo.getInstance().getDeviceId(), 11);
        accessFlag = Codec.encodeNumber(af, 1);
        extraFlag = Codec.encodeNumber(ext, 1);

        // 类型、模式、状态三位合成一个字节，序列号取后12位
        String type_ = Codec.encodeNumber(Integer.valueOf("0"+ typeBit + modeBit + stateBit, 2).intValue(), 1);
        // The serial number must have at least 12 characters, otherwise substring throws; field
        // order here fixes each field's position in the section.
        content =  type_ + serialNumber.substring(serialNumber.length() - 12) + beginTime + validTime + validCount + accessFlag
                + extraFlag + deviceId +fillFour;
        LogUtils.log("ConfigSection.content=" + content);
        LogUtils.log("ConfigSection.len=" + length);
        length = content.length();
    }

    public ConfigSection(LockInfo lockInfo, String sn) {
        // Lock records carry no access flag, so 0 is passed in that position.
        this(lockInfo.getType(), lockInfo.getMode(), lockInfo.getState(), sn, lockInfo.getBeginTime(), lockInfo.getValidTime(), lockInfo.getValidCount(), 0, lockInfo.getExtra());
    }
}
