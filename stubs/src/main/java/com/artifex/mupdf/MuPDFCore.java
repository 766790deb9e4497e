// Stand-in for the PDF library's document core: opens the file (it must be a PDF) and counts its pages.
// Nothing is rendered.
package com.artifex.mupdf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFCore {
	private final int pageCount;

	public MuPDFCore(String path) throws IOException {
		String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1);
		if (!text.startsWith("%PDF")) {
			throw new IOException("not a PDF file: " + path);
		}
		int n = 0;
		// Counts raw /Type /Page text matches; MuPDF instead reads the document's page tree.
		for (Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text); m.find(); n++) {
		}
		pageCount = n;
	}

	public int countPages() {
		return pageCount;
	}
}
