// Stand-in: LiteRT's renamed Environment option keys.
package d9;

public enum h_2 { CompilerPluginLibraryDir, DispatchLibraryDir }
