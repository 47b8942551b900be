package com.quaberex.client.autoconfigure;

import com.quaberex.client.AppClientConfig;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * AppClientConfig's six settings, bound from app.client.*.
 */
@ConfigurationProperties(prefix = "app.client")
public class AppClientProperties extends AppClientConfig {
}
