/*
 * Spring Boot auto-configuration that runs only when the client classes are on the classpath. It
 * binds AppClientProperties, copies them into an AppClientConfig, builds and initializes an
 * HTTP-backed AppServiceFactory, and exposes the service that factory returns as a bean. Each bean
 * backs off if the application already defines one of that type.
 */
package com.quaberex.client.autoconfigure;

import com.quaberex.client.AppClientConfig;
import com.quaberex.client.AppServiceFactory;
import com.quaberex.client.AppSvcService;
import com.quaberex.client.impl.HttpAppServiceFactory;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(AppClientProperties.class)
@ConditionalOnClass({AppClientConfig.class, AppServiceFactory.class})
public class AppClientAutoConfiguration {

	private AppClientProperties appClientProperties;

	// The properties bean is registered by the EnableConfigurationProperties annotation above and
	// arrives through constructor injection.
	public AppClientAutoConfiguration(AppClientProperties appClientProperties) {
		this.appClientProperties = appClientProperties;
	}

	// Spring calls the factory's destroy method when the context closes.
	@Bean(destroyMethod = "destroy")
	@ConditionalOnMissingBean
	public AppServiceFactory appServiceFactory() {
		// Each property is copied by hand; a new property must be added here too.
		AppClientConfig config = new AppClientConfig();
		
		config.setAppId(appClientProperties.getAppId());
		config.setAppSecret(appClientProperties.getAppSecret());
		config.setSocketTimeout(appClientProperties.getSocketTimeout());
		config.setConnectTimeout(appClientProperties.getConnectTimeout());
		config.setUrlPrefix(appClientProperties.getUrlPrefix());
		config.setTenantId(appClientProperties.getTenantId());
		
		AppServiceFactory factory=new HttpAppServiceFactory(config);
		
		// Initialized before it is exposed as a bean, so dependents never get an uninitialized
		// factory.
		factory.init();
		
		return factory;
	}
	
	@Bean
	@ConditionalOnMissingBean
	public AppSvcService appSvcService(AppServiceFactory appServiceFactory) {
		
		// Comes from whichever factory bean is present, so a user-defined factory is used as
		// given, without the init call above.
		return appServiceFactory.getAppProcessService();
	}
	
	
}
