/*
 * Boots small non-web Spring contexts to check the client auto-configuration. One run binds
 * app.client.* properties, sends an insert and a selectOne through the AppSvcService bean to a
 * DataServiceStub server, and then checks that the factory's destroy message is printed when the
 * context closes. The other run declares its own AppServiceFactory and expects that same instance
 * back from the context.
 */
package com.quaberex.client.autoconfigure;

import com.quaberex.client.AppClientConfig;
import com.quaberex.client.AppServiceFactory;
import com.quaberex.client.AppSvcService;
import com.quaberex.client.dto.SelectOneDto;
import com.quaberex.client.dto.WriteDto;
import com.quaberex.client.impl.HttpAppServiceFactory;
import com.quaberex.stubs.DataServiceStub;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AppClientAutoConfigurationTest {

	/**
	 * Declares no beans, so any client bean in its context comes from auto-configuration.
	 */
	@EnableAutoConfiguration
	static class Application {
	}

	@Configuration
	@EnableAutoConfiguration
	static class OwnFactoryApplication {
		/**
		 * Static so the test can compare the bean against it; its empty config sets no URL or
		 * credentials, and the test sends no request.
		 */
		static final AppServiceFactory FACTORY = new HttpAppServiceFactory(new AppClientConfig());

		@Bean
		AppServiceFactory ownFactory() {
			FACTORY.init();
			return FACTORY;
		}
	}

	private static ConfigurableApplicationContext run(Class<?> application, String... properties) {
		return new SpringApplicationBuilder(application).web(WebApplicationType.NONE).properties(properties).run();
	}

	@Test
	void propertiesGiveAWorkingServiceAndClosingDestroysTheFactory() throws Exception {
		// Port 0 picks a free port; app-1 and secret-1 match the properties below, so requests
		// pass the stub's sign check.
		HttpServer server = DataServiceStub.start(0, "app-1", "secret-1");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try (ConfigurableApplicationContext context = run(Application.class, "app.client.app-id=app-1",
				"app.client.app-secret=secret-1", "app.client.tenant-id=tenant-1",
				"app.client.url-prefix=http://127.0.0.1:" + server.getAddress().getPort())) {
			AppSvcService service = context.getBean(AppSvcService.class);
			WriteDto row = new WriteDto();
			row.setSvcCode("user.insert");
			row.setSaveDatas(Map.of("id", 7, "name", "ann"));
			service.insert(row);
			SelectOneDto query = new SelectOneDto();
			query.setSvcCode("user.selectOne");
			query.setSaveDatas(Map.of("id", 7));
			assertEquals("ann", service.selectOne(query).getData().getRecord().get("name"));
			// Capturing starts only here, so the buffer gets just what is printed while the
			// context closes, which is where the destroy message is expected.
			System.setOut(new PrintStream(printed, true));
		}
		finally {
			System.setOut(out);
			server.stop(0);
		}
		assertTrue(printed.toString().contains("HttpAppServiceFactory destroy!"));
	}

	@Test
	void theApplicationsOwnFactoryIsUsed() {
		try (ConfigurableApplicationContext context = run(OwnFactoryApplication.class)) {
			assertSame(OwnFactoryApplication.FACTORY, context.getBean(AppServiceFactory.class));
		}
	}
}
