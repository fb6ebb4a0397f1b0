package hu.dorraren.arfolyamkukker

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs each test in a sandbox of its own, as a new app process: the app keeps its database,
 * repository and preferences in singletons, which would otherwise outlive a test.
 */
class AppProcessRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("process.of." + method.declaringClass.name + "." + method.name)
            .build()
}
