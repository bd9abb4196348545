/*
 * Reports whether anything exists at the given path, file or folder, and returns false when the
 * check throws.
 */
package com.syvivel.musiceditor.util;

import java.io.File;

public class FileUtil {
	public boolean isFile(String path){
		boolean isFile = false;
		try{
			File file = new File(path);
			if(file.exists()) isFile = true;
			else isFile = false;
		}catch(Exception e){
			isFile = false;
		}
		return isFile;
	}
}
