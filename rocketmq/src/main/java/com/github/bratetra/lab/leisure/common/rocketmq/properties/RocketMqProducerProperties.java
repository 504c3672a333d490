package com.github.bratetra.lab.leisure.common.rocketmq.properties;

import lombok.Data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lombok generates accessors; the default ConcurrentHashMap for topicProducer rejects null topics
 * or producers.
 */
@Data
public class RocketMqProducerProperties {

    /**
     * Default rocketmq producer group
     */
    private String defaultProducer;

    /**
     * Associate the topic with the producer
     */
    private Map<String, String> topicProducer = new ConcurrentHashMap<>();

}
