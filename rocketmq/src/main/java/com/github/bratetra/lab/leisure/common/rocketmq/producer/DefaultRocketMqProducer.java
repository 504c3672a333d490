/*
 * Serializes a payload to JSON and sends it to a topic through the producer of the topic's
 * configured group, or of the default group if the topic has none. One started Producer per group
 * is created on first use and cached for later sends. Any failure is logged and handed to each
 * supporting ProduceFailEnhance instead of being thrown to the caller.
 */
package com.github.bratetra.lab.leisure.common.rocketmq.producer;

import com.aliyun.openservices.ons.api.*;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.bratetra.lab.leisure.common.rocketmq.producer.enhance.ProduceFailEnhance;
import com.github.bratetra.lab.leisure.common.rocketmq.properties.RocketMqProperties;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@Slf4j
@Component
@RequiredArgsConstructor
public class DefaultRocketMqProducer implements RocketMqProducer {

    private final RocketMqProperties properties;

    private final ObjectMapper objectMapper;

    private final List<ProduceFailEnhance> produceFailEnhances;

    private final ConcurrentHashMap<String, Producer> producers = new ConcurrentHashMap<>();

    @Override
    public void publish(String topic, String tag, String key, Object data, long deferTimes) {
        // Built before the try so the catch can pass it to the enhances, with a null body if
        // serialization failed.
        Message msg = new Message(topic, tag, key, null);
        try {
            msg.setBody(objectMapper.writeValueAsBytes(data));
            if (deferTimes > 0) {
                // Turns the relative delay in milliseconds into an absolute delivery time, so
                // 60000 becomes now plus one minute.
                msg.setStartDeliverTime(System.currentTimeMillis() + deferTimes);
            }
            String group = properties.getProducer().getTopicProducer()
                    .getOrDefault(topic, properties.getProducer().getDefaultProducer());
            producers.computeIfAbsent(group, g -> {
                Producer producer = ONSFactory.createProducer(properties.toOnsProperties(g));
                producer.start();
                return producer;
            }).send(msg);
        } catch (Exception e) {
            log.error("Publish to {} failed", topic, e);
            produceFailEnhances.stream().filter(f -> f.support(topic, msg)).forEach(f -> f.enhance(topic, msg, e));
        }
    }

}
