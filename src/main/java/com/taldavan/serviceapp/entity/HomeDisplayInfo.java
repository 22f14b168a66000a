/*
 * Holds a home-screen summary as nested objects. A status code sits beside a DataInfo, which holds
 * one Count of today_ and ye_ figures and a list of Msg title/content pairs. Values are set
 * through constructors and read through getters, and none of these classes has a setter.
 */
package com.taldavan.serviceapp.entity;

import java.util.List;

public class HomeDisplayInfo {

    /**
     * data : {"count":{"today_task":8,"today_entrust":24,"today_deal":10,"ye_task":2,"ye_entrust":4,"ye_deal":3},"msg":[{"title":"头条","content":"这是今天头条的内容"},{"title":"头条2","content":"这是今天头条2的内容2"}]}
     * status : 1
     */

    private DataInfo data;
    private int status;

    public HomeDisplayInfo(DataInfo data, int status) {
        this.data = data;
        this.status = status;
    }

    public DataInfo getDataInfo() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing HomeDisplayInfo, as in
     * outer.new DataInfo(count, msg). Count and Msg likewise each need an enclosing DataInfo
     * instance.
     */
    public class DataInfo {


        /**
         * count : {"today_task":8,"today_entrust":24,"today_deal":10,"ye_task":2,"ye_entrust":4,"ye_deal":3}
         * msg : [{"title":"头条","content":"这是今天头条的内容"},{"title":"头条2","content":"这是今天头条2的内容2"}]
         */

        private Count count;
        private List<Msg> msg;

        public DataInfo(Count count, List<Msg> msg) {
            this.count = count;
            this.msg = msg;
        }

        public Count getCount() {
            return count;
        }

        public List<Msg> getMsg() {
            return msg;
        }

        /**
         * today_task and ye_task are ints, while the other four counts are Strings. Callers must
         * parse the String counts before doing any arithmetic, such as comparing today with ye.
         */
        public class Count {


            /**
             * today_task : 8
             * today_entrust : 24
             * today_deal : 10
             * ye_task : 2
             * ye_entrust : 4
             * ye_deal : 3
             */

            private int today_task;
            private String today_entrust;
            private String today_deal;
            private int ye_task;
            private String ye_entrust;
            private String ye_deal;

            public Count(int today_task, String today_entrust, String today_deal, int ye_task, String ye_entrust, String ye_deal) {
                this.today_task = today_task;
                this.today_entrust = today_entrust;
                this.today_deal = today_deal;
                this.ye_task = ye_task;
                this.ye_entrust = ye_entrust;
                this.ye_deal = ye_deal;
            }

            public int getToday_task() {
                return today_task;
            }

            public String getToday_entrust() {
                return today_entrust;
            }

            public String getToday_deal() {
                return today_deal;
            }

            public int getYe_task() {
                return ye_task;
            }

            public String getYe_entrust() {
                return ye_entrust;
            }

            public String getYe_deal() {
                return ye_deal;
            }
        }

        /**
         * title and content have package access, so code in this package can read or change them
         * directly as well as through the getters.
         */
        public class Msg {


            /**
             * title : 头条
             * content : 这是今天头条的内容
             */

            String title;
            String content;

            public Msg(String title, String content) {
                this.title = title;
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
