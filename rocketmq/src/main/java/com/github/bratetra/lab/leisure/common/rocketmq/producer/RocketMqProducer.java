package com.github.bratetra.lab.leisure.common.rocketmq.producer;

/**
 * The overloads fall back to the five-argument form with no deferral, a null key and a null tag.
 */
public interface RocketMqProducer {

    /**
     * Produce with deferred delivery
     *
     * @param topic
     * @param tag
     * @param key
     * @param data
     * @param deferTimes
     */
    void publish(String topic, String tag, String key, Object data, long deferTimes);

    /**
     * Produce
     *
     * @param topic
     * @param tag
     * @param key
     * @param data
     */
    default void publish(String topic, String tag, String key, Object data) {
        publish(topic, tag, key, data, 0);
    }

    /**
     * Produce
     *
     * @param topic
     * @param tag
     * @param data
     */
    default void publish(String topic, String tag, Object data) {
        publish(topic, tag, null, data);
    }

    /**
     * Produce
     *
     * @param topic
     * @param data
     */
    default void publish(String topic, Object data) {
        publish(topic, null, data);
    }

}
