package com.github.bratetra.lab.leisure.common.rocketmq.producer.enhance;

import com.aliyun.openservices.ons.api.Message;

/**
 * @Description 生产消息失败增强描述
 */
public interface ProduceFailEnhance {

    /**
     * Support Aop interface
     * @param topic
     * @param msg
     * @return
     */
    boolean support(String topic, Message msg);

    /**
     * Produce fail message, enhance function
     * @param topic
     * @param msg
     * @param throwable
     */
    void enhance(String topic, Message msg, Exception throwable);
}
