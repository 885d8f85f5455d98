/*
 * Returns, per selector, the result of MediaDl.httpClient() or of a MockMedia or MockYouTube
 * singleton getter; any value other than 0, 1 or 2 yields getSystemDesign().
 */
package fun.harshit.studymedia.data;

/**
 * Zero-argument suppliers for the data layer, selected by {@code selector}.
 */
public final class MockSourceSupplier implements p3.a_2 {
	public final int selector;
	public MockSourceSupplier(int selector) { this.selector = selector; }
	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return MediaDl.httpClient();
			case 1: return MockMedia.INSTANCE.getAll();
			case 2: return MockYouTube.INSTANCE.getAlgorithms();
			default: return MockYouTube.INSTANCE.getSystemDesign();
		}
	}
}
