// Stand-in for Flutter's PlatformViewRegistry: where a plugin registers its view factories by type.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {

    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
