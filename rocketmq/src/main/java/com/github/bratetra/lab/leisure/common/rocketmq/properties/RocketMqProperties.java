/*
 * Holds connection settings bound under the rocket prefix and turns them, per group id, into ONS
 * client Properties.
 */
package com.github.bratetra.lab.leisure.common.rocketmq.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

import java.util.Properties;

import static com.aliyun.openservices.ons.api.PropertyKeyConst.*;

@Data
@ConfigurationProperties(prefix = "rocket")
public class RocketMqProperties {

    private String accessKey;

    private String secretKey;

    private String nameServerAddress;

    private String dingtalk;

    private RocketMqProducerProperties producer;

    /**
     * Each call builds a fresh Properties; as a Hashtable it rejects null values, so an unset key,
     * address or groupId throws NullPointerException.
     */
    public Properties toOnsProperties(String groupId) {
        Properties properties = new Properties();
        properties.put(AccessKey, accessKey);
        properties.put(SecretKey, secretKey);
        properties.put(NAMESRV_ADDR, nameServerAddress);
        properties.put(GROUP_ID, groupId);
        return properties;
    }

}
