<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>常用功能</title></head>
<body><h1>常用功能</h1></body>
</html>
