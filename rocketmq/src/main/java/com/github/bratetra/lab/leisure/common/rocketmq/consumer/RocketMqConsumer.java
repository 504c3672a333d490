package com.github.bratetra.lab.leisure.common.rocketmq.consumer;

import com.aliyun.openservices.ons.api.ConsumeContext;
import com.aliyun.openservices.ons.api.Message;

/**
 * @Description rocketmq消费者定义
 */
public interface RocketMqConsumer {

    /**
     * Get consumerId definition
     *
     * @return
     */
    String getConsumerId();

    /**
     * Get topic definition
     *
     * @return
     */
    String getTopic();

    /**
     * Get tag definition
     *
     * @return
     */
    String getTag();

    /**
     * get consume messages thread num
     * @return
     */
    Integer getThreadNums();

    /**
     * get trigger consume fail notification times when consume continuous fail
     * @return
     */
    Integer getTriggerNotificationTimes();

    /**
     * Handle message
     *
     * @param message
     * @param consumeContext
     * @throws Exception
     */
    void handle(Message message, ConsumeContext consumeContext) throws Exception;
}
