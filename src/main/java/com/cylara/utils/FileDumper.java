package com.cylara.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FileDumper {

	private File file = null;
	
	private OutputStream stream = null;
	
	private long startTime = 0;
	private long deadline = 0;
	
	// writes the remaining bytes without moving the buffer's position
	private static void writeBuffer(OutputStream os, ByteBuffer bb) throws IOException {
		try {
			byte[] content = new byte[bb.remaining()];
			int position = bb.position();
			int limit = bb.limit();
			((Buffer) bb.get(content)).position(position).limit(limit);
			os.write(content);
		} catch (Throwable throwable) {
			throw throwable;
		}
	}
	
	public boolean isOpen() {
		return this.stream != null;
	}
	
	public void close() {
		if (this.file != null) {
			Logger.info("DumpFile", "dumpFile_end: " + this.file.getAbsoluteFile() + " " + this.file.length() + ", t=" + (SystemClock.uptimeMillis() - this.startTime));
			this.file = null;
		}
		FileHelper.closeQuietly(this.stream);
		this.stream = null;
	}
	
	public void openInDownloads(String fileName, long durationInMills) {
		open(new File("/sdcard/Download"), fileName, durationInMills);
	}
	
	public void open(File workingDirectory, String fileName, long durationInMills) {
		try {
			if (!TextUtils.isEmpty(fileName)) {
				this.file = new File(workingDirectory, fileName);
				this.file.delete();
				this.stream = new FileOutputStream(this.file);
				this.startTime = SystemClock.uptimeMillis();
				if (durationInMills < 0) {
					this.deadline = Long.MAX_VALUE;
				} else {
					this.deadline = this.startTime + durationInMills;
				}
				Logger.info("DumpFile", "dumpFile_begin: " + this.file.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
			close();
		}
	}
	
	public void write(ByteBuffer buffer) {
		try {
			if (this.stream != null) {
				writeBuffer(this.stream, buffer);
				if (SystemClock.uptimeMillis() > this.deadline) {
					close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			close();
		}
	}
	
}
