package com.github.bratetra.lab.leisure.common.rocketmq.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = "rocket")
public class RocketMqProperties {

    private String accessKey;

    private String secretKey;

    private String nameServerAddress;

    private String dingtalk;

    private RocketMqProducerProperties producer;

}
