package com.github.bratetra.lab.leisure.common.rocketmq.configuration;

import org.springframework.context.annotation.ComponentScan;

@ComponentScan(basePackages = {"com.github.bratetra.lab.leisure.common.rocketmq"})
public class CommonRocketMqAutoConfiguration {
}
