/*
 * Declares a Dagger module with no bindings, so including it adds nothing to the graph.
 */
package com.telvavex.telvavex_android_framework.di.module;

@dagger.Module
public abstract class AppModule {
}
