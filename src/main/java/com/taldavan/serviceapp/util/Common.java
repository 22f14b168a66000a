/*
 * Holds the string keys and integer codes shared across the app, grouped by area in nested
 * interfaces. Interface fields are implicitly public static final, so each one is a compile-time
 * constant.
 */
package com.taldavan.serviceapp.util;

// 定义一些常量
public class Common {

    public interface ACTIVIY {

        String TITLE = "title";
        int REFRESH = 1;

    }

    public interface USER {

        String ACCOUNT = "account"; //当前登录用户账号
        String TOKEN = "token";
        String EMAIL = "email"; //当前登录用户邮箱地址
        String NAME = "user_name"; //当前登录用户姓名
        /**
         * JOBNUM and ID share the value "id", so any store keyed by either one reads and writes
         * the same entry.
         */
        String JOBNUM = "id"; //当前登录用户工号
        String ID = "id";  //自增Id
        String JOB = "user_job"; //当前登录用户职位名称
        String DEPART = "depart_id"; //当前登录用户的部门id
        String COMPANY_NUM = "company_num"; //当前登录用户的公司标识
        String CREATETIME = "create_time"; //当前登录用户的创建时间
        String URL = "face_url";
        String ISFIRST = "isfirst"; //当前登录用户是否第一次进入app
        String LLID = "lingling_id";
    }

    public interface TASK {
        String PARTNER = "task_partner";
        String STATUS = "task_status"; //任务状态
        String TYPE = "task_type"; //任务类型
        String assign_id = "assign_id";
        String ID = "task_id";
        /**
         * object_id is initialized from assign_id, so it equals "assign_id" and names the same
         * key.
         */
        String object_id = assign_id;
        String annout = "annout";
    }

    public interface SUBJECT {

        String GALLERYID ="gallery_id";
        String ID = "subject_id";
        String trendid_id ="trendid_id";
        String COURD_NAME_KEY="courd_name";
        String TITLE_KEY="title";
        String ADDRESS="address";
        String APPLICANT="applicant";
        /**
         * viewpage aliases ID and so equals "subject_id". TASKID below has the same value as
         * TASK.ID, and PLAN_ID has the same value as INFOBACKFILL.PLAN_ID, so each of these pairs
         * names one key.
         */
        String viewpage = ID;
        String SUBJECT_ER_ID = "subject_id_er";
        String TASKID = "task_id";
        String PLAN_ID = "plan_id";
        String PLAN_ID_TASK = "plan_id_task";

        String DAY_ID = "day_id";
    }

    public interface INFOBACKFILL {

        String ASSETTYPEAAR = "asset_type_aar";
        String ASSETTYPE = "asset_type";
        String CITYID = "city_id";
        String OBJECTID = "object_id";
        String PLAN_ID = "plan_id";
    }

    public interface AUCTION{
        String ID = "auction_id";
    }

    /**
     * The values 1000 and 1001 are distinct from each other and from ACTIVIY.REFRESH (1), so a
     * receiver can tell the three codes apart.
     */
    public interface Config {
        int Singin_flag_Acitivty = 1000;//签到管理标签
        int CREATE = 1001;
    }
}
