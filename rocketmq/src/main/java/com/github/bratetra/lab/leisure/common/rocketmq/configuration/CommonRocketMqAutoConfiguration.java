/*
 * Registers the settings bound under the rocket prefix as a bean and scans the whole rocketmq
 * package so its components load with them.
 */
package com.github.bratetra.lab.leisure.common.rocketmq.configuration;

import com.github.bratetra.lab.leisure.common.rocketmq.properties.RocketMqProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;

@EnableConfigurationProperties(RocketMqProperties.class)
@ComponentScan(basePackages = {"com.github.bratetra.lab.leisure.common.rocketmq"})
public class CommonRocketMqAutoConfiguration {
}
