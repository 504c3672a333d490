/*
 * Starts a name server and broker in-process, then a Spring context in which this class is itself
 * the consumer and both fail enhances. It checks tag filtering, delayed delivery, and that
 * producer and consumer failures reach the enhances.
 */
package com.github.bratetra.lab.leisure.common.rocketmq;

import com.aliyun.openservices.ons.api.*;
import com.github.bratetra.lab.leisure.common.rocketmq.consumer.RocketMqConsumer;
import com.github.bratetra.lab.leisure.common.rocketmq.consumer.enhance.ConsumeFailEnhance;
import com.github.bratetra.lab.leisure.common.rocketmq.producer.RocketMqProducer;
import com.github.bratetra.lab.leisure.common.rocketmq.producer.enhance.ProduceFailEnhance;
import lombok.Getter;
import org.apache.rocketmq.broker.BrokerStartup;
import org.apache.rocketmq.namesrv.NamesrvStartup;
import org.junit.jupiter.api.*;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.util.FileSystemUtils;

import java.io.File;
import java.util.concurrent.*;

import static org.junit.jupiter.api.Assertions.*;

@Getter
@EnableAutoConfiguration
class RocketMqTest implements RocketMqConsumer, ProduceFailEnhance, ConsumeFailEnhance {

    String consumerId = "GID_C", topic = "T", tag = "ok||fail";

    Integer threadNums = 1, triggerNotificationTimes = 2;

    /**
     * Static because Spring builds its own instance of this class as the consumer bean, separate
     * from the instance JUnit runs the tests on.
     */
    static LinkedBlockingQueue<Message> received = new LinkedBlockingQueue<>(), failed = new LinkedBlockingQueue<>();

    static RocketMqProducer producer;

    static {
        // Clearing the store drops messages left by earlier runs. The broker starts before Spring
        // so that consumers can subscribe while the context starts up.
        FileSystemUtils.deleteRecursively(new File("target/store"));
        System.setProperty("rocketmq.home.dir", "../stubs");
        NamesrvStartup.main0(new String[0]);
        BrokerStartup.main(new String[]{"-c", "../stubs/broker.conf"});
        producer = SpringApplication.run(RocketMqTest.class).getBean(RocketMqProducer.class);
    }

    @Test
    void consumerGetsMessagesOfItsTag() throws Exception {
        long now = System.currentTimeMillis();
        producer.publish("T", "other", 0);
        producer.publish("T", "ok", "k1", new int[]{1}, 60000);
        // The "other" tag falls outside the ok||fail subscription, so the first message to arrive
        // is k1, after its 60-second delay.
        Message msg = received.poll(90, TimeUnit.SECONDS);
        assertEquals("k1", msg.getKey());
        assertEquals("[1]", new String(msg.getBody()));
        assertTrue(msg.getStartDeliverTime() >= now + 60000);
    }

    @Test
    void failedMessagesReachTheEnhances() throws Exception {
        producer.publish("", 3);
        // Uses remove rather than poll because the test expects the send failure to reach enhance
        // before publish returns.
        assertEquals("", failed.remove().getTopic());
        producer.publish("T", "fail", 2);
        // The handler fails on every delivery, so reconsume counts 0 and then 1 arrive, and with a
        // threshold of 2 the second one also sends the alert.
        assertEquals(0, failed.poll(90, TimeUnit.SECONDS).getReconsumeTimes());
        assertEquals(1, failed.poll(90, TimeUnit.SECONDS).getReconsumeTimes());
    }

    public boolean support(String name, Message msg) { return true; }
    public void enhance(String name, Message msg, Exception e) { failed.add(msg); }

    public void handle(Message message, ConsumeContext context) throws Exception {
        if (message.getTag().equals("fail")) {
            throw new Exception();
        }
        received.add(message);
    }
}
