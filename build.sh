set -e
mkdir -p target/res/values target/classes
awk '/public static final class/ { t = $5 }
/public static int/ { sub(";", "", $6); printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\" />\n", t, $4, $6 }
BEGIN { print "<resources>" } END { print "</resources>" }' src/main/java/com/ralnerex/science17242/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
javac -d target/classes -cp /usr/share/java/junit4.jar $(find src -name '*.java')
java -cp target/classes:/usr/share/java/junit4.jar org.junit.runner.JUnitCore com.ralnerex.science17242.RTest
