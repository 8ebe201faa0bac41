package com.allevio.www.kyx.commonality;

import androidx.core.content.FileProvider;

/**
 * Describe: 自定义FileProvider
 */

public class MyFileProvider extends FileProvider {
}
