package com.github.bratetra.lab.leisure.common.rocketmq.consumer.enhance;

import com.aliyun.openservices.ons.api.Message;

/**
 * @Description 消费消息失败增强
 */
public interface ConsumeFailEnhance {

    /**
     * Support Aop interface
     * @param consumerId
     * @param msg
     * @return
     */
    boolean support(String consumerId, Message msg);

    /**
     * Consume fail message, enhance function
     * @param consumerId
     * @param msg
     * @param throwable
     */
    void enhance(String consumerId, Message msg, Exception throwable);
}
