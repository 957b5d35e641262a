// Stand-in for the APM cloud-message widget: takes no server commands here.
package com.monitor.cloudmessage;

public class CloudMessageWidget {
}
