/*
 * Groups the small message classes passed between screens as events: red-dot changes, the
 * first-order gift dialog, notice lists, e-sign link and tax number results, the service agreement
 * text and voice assistant toggles. Every class holding data stores it in final fields set once in
 * its constructor. The empty classes carry meaning by their type alone, so subscribers tell the
 * events apart by the class they listen for.
 */
package com.example.tripggroup.speech.event;

import com.example.tripggroup.mian.model.NoticeListModel;

import java.util.List;

/**
 * EventBus 事件
 */
public class InitSwitchEvent {

    /**
     * 差旅管控红点: flag "0" 员工审核, "1" 我来审批
     */
    public static class travelRedEvent {
        /**
         * This field is final and set only in the constructor, so no subscriber can change a
         * posted event.
         */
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

    /**
     * 首单赠送: the gift picture to show
     */
    public static class showFirstOrderDialogEvent {
        /**
         * These are exposed as public final fields, and nothing here ties imageUrl to show, so a
         * subscriber should check both.
         */
        public final boolean show;
        public final String imageUrl;

        public showFirstOrderDialogEvent(boolean show, String imageUrl) {
            this.show = show;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * 通告列表
     */
    public static class getNoticeListData {
        /**
         * The list is stored by reference, not copied, so later changes to it by the sender are
         * visible to subscribers.
         */
        private final List<NoticeListModel> list;

        public getNoticeListData(List<NoticeListModel> list) {
            this.list = list;
        }

        public List<NoticeListModel> getList() {
            return list;
        }
    }

    /**
     * Carries no data, and subscribers react to its type alone.
     */
    public static class NoNoticeListData {
    }

    public static class ESignLinkOldSuccessEvent {
    }

    /**
     * The Old and plain e-sign classes are separate types, so a subscriber to one never receives
     * the other.
     */
    public static class ESignLinkOldFailEvent {
        public final String message;

        public ESignLinkOldFailEvent(String message) {
            this.message = message;
        }
    }

    /**
     * e签宝签约地址
     */
    public static class ESignLinkSuccessEvent {
        public final String signLink;

        public ESignLinkSuccessEvent(String signLink) {
            this.signLink = signLink;
        }
    }

    public static class ESignLinkFailEvent {
        public final String message;

        public ESignLinkFailEvent(String message) {
            this.message = message;
        }
    }

    /**
     * 刷新用户信息
     */
    public static class GetUpdateUserInfoEvent {
    }

    /**
     * 企业税号: flag "0" found (taxpayerNum), "1" not found (a message)
     */
    public static class ESignUserCardSuccessEvent {
        /**
         * Read flag before taxpayerNum, since the same field carries either the number or a
         * message.
         */
        public final String taxpayerNum;
        public final String flag;

        public ESignUserCardSuccessEvent(String taxpayerNum, String flag) {
            this.taxpayerNum = taxpayerNum;
            this.flag = flag;
        }
    }

    /**
     * 服务协议内容
     */
    public static class serviceProtocolSuccess {
        private final String content;

        public serviceProtocolSuccess(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Failure text is kept apart from serviceProtocolSuccess, so subscribers handle each outcome
     * in its own method.
     */
    public static class serviceProtocolFail {
        private final String failMessage;

        public serviceProtocolFail(String failMessage) {
            this.failMessage = failMessage;
        }

        public String getFailMessage() {
            return failMessage;
        }
    }

    /**
     * 语音助手: the voice button was pressed
     */
    public static class BaiduVoiceClickEvent {
    }

    /**
     * 语音助手开启
     */
    public static class turnOnBaiduEvent {
    }

    /**
     * 语音助手关闭
     */
    public static class turnOffBaiduEvent {
    }

    /**
     * 不使用语音助手
     */
    public static class BaiduVoiceNoEvent {
    }
}
