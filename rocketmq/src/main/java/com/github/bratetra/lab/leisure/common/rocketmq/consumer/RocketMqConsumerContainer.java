/*
 * Subscribes one broker consumer per RocketMqConsumer bean once all singletons exist, each
 * configured from the shared properties under that bean's consumer id. Each message goes to the
 * bean's handle method. A thrown exception is logged and passed to every ConsumeFailEnhance that
 * supports it. It may also send one DingTalk alert, and the listener then asks the broker to
 * redeliver.
 */
package com.github.bratetra.lab.leisure.common.rocketmq.consumer;

import com.aliyun.openservices.ons.api.*;
import com.fasterxml.jackson.databind.node.TextNode;
import com.github.bratetra.lab.leisure.common.rocketmq.consumer.enhance.ConsumeFailEnhance;
import com.github.bratetra.lab.leisure.common.rocketmq.properties.RocketMqProperties;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.stereotype.Component;

import java.net.*;
import java.util.List;
import java.util.Properties;

@Slf4j
@Component
@RequiredArgsConstructor
public class RocketMqConsumerContainer implements SmartInitializingSingleton {

    private final RocketMqProperties properties;

    private final List<RocketMqConsumer> consumers;

    private final List<ConsumeFailEnhance> consumeFailEnhances;

    @Override
    public void afterSingletonsInstantiated() {
        for (RocketMqConsumer consumer : consumers) {
            String id = consumer.getConsumerId();
            Properties onsProperties = properties.toOnsProperties(id);
            // Set after toOnsProperties, so the bean's thread count replaces any value that method
            // put in.
            onsProperties.put(PropertyKeyConst.ConsumeThreadNums, String.valueOf(consumer.getThreadNums()));
            Consumer onsConsumer = ONSFactory.createConsumer(onsProperties);
            onsConsumer.subscribe(consumer.getTopic(), consumer.getTag(), (msg, context) -> {
                try {
                    consumer.handle(msg, context);
                    return Action.CommitMessage;
                } catch (Exception e) {
                    log.error("Consumer {} failed on {}", id, msg.getMsgID(), e);
                    consumeFailEnhances.stream().filter(f -> f.support(id, msg)).forEach(f -> f.enhance(id, msg, e));
                    // Because this is an equality check, the alert fires once per message: with a
                    // threshold of 2 it fires on the first retry, when reconsumeTimes is 1.
                    if (msg.getReconsumeTimes() + 1 == consumer.getTriggerNotificationTimes()) {
                        alert(id + " failed on " + msg.getMsgID() + ": " + e);
                    }
                    return Action.ReconsumeLater;
                }
            });
            onsConsumer.start();
        }
    }

    /**
     * Posts a DingTalk text message, where TextNode writes the content as a quoted, escaped JSON
     * string. Errors are only logged, so the listener still returns ReconsumeLater.
     */
    private void alert(String content) {
        try {
            URLConnection post = new URL(properties.getDingtalk()).openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.getOutputStream().write(("{\"msgtype\":\"text\",\"text\":{\"content\":" + new TextNode(content) + "}}").getBytes("UTF-8"));
            // Reading the response completes the request, and the stream is then closed.
            post.getInputStream().close();
        } catch (Exception e) {
            log.error("Dingtalk alert failed", e);
        }
    }

}
