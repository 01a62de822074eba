package com.example.tripggroup.speech.event;

/**
 * EventBus 事件
 */
public class InitSwitchEvent {

    /**
     * 差旅管控红点: flag "0" 员工审核, "1" 我来审批
     */
    public static class travelRedEvent {
        private final String flag;

        public travelRedEvent(String flag) {
            this.flag = flag;
        }

        public String getFlag() {
            return flag;
        }
    }

    /**
     * 差旅管控红点消失: flag "0" 员工审核, "1" 我来审批
     */
    public static class travelNoRedEvent {
        private final String flag;

        public travelNoRedEvent(String flag) {
            this.flag = flag;
        }

        public String getFlag() {
            return flag;
        }
    }
}
